// Stand-in for Branch's BranchUniversalObject (a content item of a Branch event).
package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

public class BranchUniversalObject {

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        return this;
    }
}
