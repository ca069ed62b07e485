// Stand-in for the Jice SDK: one push campaign as the push server describes it (JSON with "id" and
// the "vertical" and "horizontal" images, each {"url": ...}); each image is cached under the
// temporary folder, named by the token and the image's URL.
package com.solmevan.jice.conf;

import org.json.JSONObject;

import java.io.File;

public final class JicePushConfig {
    private final int pushId;
    private final JCMaterial vertical;
    private final JCMaterial horizontal;

    public JicePushConfig(String token, JSONObject json) {
        this.pushId = json.optInt("id");
        this.vertical = JCMaterial.from(token, json.optJSONObject("vertical"));
        this.horizontal = JCMaterial.from(token, json.optJSONObject("horizontal"));
    }

    public int getPushId() {
        return pushId;
    }

    /** null when the campaign has no such image. */
    public JCMaterial getVertical() {
        return vertical;
    }

    public JCMaterial getHorizontal() {
        return horizontal;
    }

    public boolean hasCacheImage(JCMaterial material) {
        return material != null && new File(material.getPath()).isFile();
    }

    /** One image of a campaign: where it is downloaded from and where it is cached. */
    public static final class JCMaterial {
        private final String url;
        private final String path;

        private JCMaterial(String url, String path) {
            this.url = url;
            this.path = path;
        }

        static JCMaterial from(String token, JSONObject json) {
            if (json == null) {
                return null;
            }
            String url = json.optString("url");
            String name = Integer.toHexString((token + "|" + url).hashCode());
            return new JCMaterial(url, new File(new File(System.getProperty("java.io.tmpdir"), "jice"), name).getPath());
        }

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }

        @Override
        public String toString() {
            return "JCMaterial[url=" + url + ", path=" + path + "]";
        }
    }
}
