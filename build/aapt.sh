#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes.jar into the class output, res/ for aapt), then compiles src/main/res with
# them through Debian's aapt: R for com.welsario, ir.ma7.peach2 and each AAR's package, the resource APK, and the
# test_config.properties that Robolectric reads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$target/.." && pwd)
unpack() { # unpack AAR_DIR CLASS_OUTPUT
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] || { mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"; }
    mkdir -p "$2"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -n "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aar" "$target/classes"
if [ -d "$target/aar-test" ]; then unpack "$target/aar-test" "$target/test-classes"; fi
res=(-S "$base/src/main/res")
packages=ir.ma7.peach2:com.pushwoosh:mehdi.sakout.fancybuttons:com.github.florent37.shapeofview:net.cachapa.expandablelayout
for dir in "$target"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$package" ]; then packages="$packages:$package"; fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<CONFIG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.welsario
CONFIG
