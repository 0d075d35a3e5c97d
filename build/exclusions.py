#!/usr/bin/env python3
"""Rewrites the one exclusion list in pom.xml: compiles src/main/java, stubs/ and the generated R with javac, drops every
file under src/main/java that has an error, and repeats until the rest compiles; each excluded file gets the reason
its first error gives. Files that are not in the first commit are named on stdout, as they should compile.
Run after `mvn generate-sources` (it needs target/aar and target/generated-sources/r): python3 build/exclusions.py"""
import os
import re
import subprocess
import sys
import tempfile

top = subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True, check=True).stdout.strip()
os.chdir(top)
first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
first_files = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", first], capture_output=True, text=True).stdout.split())
ROOT = "src/main/java/"


def sources(folder):
    for path, _, names in os.walk(folder):
        for name in names:
            if name.endswith(".java"):
                yield os.path.join(path, name)


def classpath():
    out = "target/classpath.txt"
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime("pom.xml"):
        subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + out], check=True)
    jars = open(out).read().strip().split(os.pathsep)
    for folder in sorted(os.listdir("target/aar")):
        jar = os.path.join("target/aar", folder, "classes.jar")
        if os.path.isfile(jar):
            jars.append(jar)
    return os.pathsep.join(jars)


ERROR = re.compile(r"^(.*\.java):(\d+): error: (.*)$")


def compile_all(files, cp):
    with tempfile.TemporaryDirectory() as out:
        with open(os.path.join(out, "files"), "w") as listing:
            listing.write("\n".join(files))
        result = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-source", "8", "-target", "8",
                                 "-proc:none", "-Xmaxerrs", "100000", "-d", out, "-cp", cp,
                                 "@" + os.path.join(out, "files")], capture_output=True, text=True)
    errors = {}
    lines = result.stderr.splitlines()
    for i, line in enumerate(lines):
        match = ERROR.match(line)
        if not match:
            continue
        message = match.group(3)
        for follow in lines[i + 1:i + 5]:
            if follow.strip().startswith("symbol:"):
                message += " " + follow.strip().split(":", 1)[1].strip()
                break
        errors.setdefault(os.path.relpath(match.group(1)), []).append(message)
    if result.returncode != 0 and not errors:
        sys.exit(result.stderr)
    return errors


def reason(message, excluded_names):
    message = re.sub(r"\s+", " ", message).replace("--", "-")
    match = re.search(r"cannot find symbol (?:class|variable|method) (\w+)", message)
    if match and match.group(1) in excluded_names:
        return "needs " + match.group(1) + ", itself excluded"
    if match:
        return "needs " + message.split("symbol", 1)[1].strip()
    match = re.search(r"package (\S+) does not exist", message)
    if match:
        return "needs package " + match.group(1)
    return message[:150]


def main():
    cp = classpath()
    candidates = sorted(list(sources("src/main/java")) + list(sources("stubs")) + list(sources("target/generated-sources/r")))
    excluded = {}
    while True:
        files = [f for f in candidates if f not in excluded]
        errors = compile_all(files, cp)
        if not errors:
            break
        outside = [f for f in errors if not f.startswith(ROOT)]
        if outside:
            for f in outside:
                print("ERROR in", f, errors[f][:3])
            sys.exit(1)
        names = {os.path.basename(f)[:-5] for f in excluded}
        for f, messages in errors.items():
            excluded[f] = reason(messages[0], names)
        print(len(errors), "files with errors;", len(excluded), "excluded", file=sys.stderr)
    block = []
    for f in sorted(excluded):
        relative = f[len(ROOT):].replace("$", "?")  # Maven reads "$" in pom.xml as its own
        block.append("            <exclude>%s</exclude> <!-- %s -->" % (relative, excluded[f]))
        if f not in first_files:
            print("not in the first commit:", f, excluded[f])
    pom = open("pom.xml").read()
    begin = pom.index("<!-- EXCLUDES BEGIN -->") + len("<!-- EXCLUDES BEGIN -->")
    end = pom.index("            <!-- EXCLUDES END -->")
    pom = pom[:begin] + "\n" + "".join(line + "\n" for line in block) + pom[end:]
    open("pom.xml", "w").write(pom)
    print(len(excluded), "files excluded;", len(candidates) - len(excluded), "compile")


main()
