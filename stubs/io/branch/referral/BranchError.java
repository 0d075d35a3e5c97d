// Stand-in for Branch's BranchError (an error of a Branch session).
package io.branch.referral;

public class BranchError {
}
