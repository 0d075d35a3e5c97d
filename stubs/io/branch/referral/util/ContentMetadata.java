// Stand-in for Branch's ContentMetadata (custom metadata of a content item).
package io.branch.referral.util;

public class ContentMetadata {

    public ContentMetadata addCustomMetadata(String key, String value) {
        return this;
    }
}
