// Stand-in for com.geetest.onelogin (Geetest OneLogin carrier sign-in SDK), not served by any registry: only the members this project calls.
package com.geetest.onelogin.config;

/** Look of the one-tap sign-in page. The stand-in never shows the page, so the values are only kept. */
public class OneLoginThemeConfig {
    private OneLoginThemeConfig() { }

    public static class Builder {
        public Builder setLanguageType(OLLanguageType type) { return this; }
        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setAuthNavLayout(int color, int height, boolean statusBarDark, boolean hidden) { return this; }
        public Builder setAuthNavReturnImgView(String image, int width, int height, boolean hidden, int offsetX, int offsetY) { return this; }
        public Builder setLogoImgView(String image, int width, int height, boolean hidden, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setSloganView(int color, int size, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setNumberView(int color, int size, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setLogBtnLayout(String image, int width, int height, int offsetY, int offsetYB, int offsetX) { return this; }
        public Builder setLogBtnTextView(String text, int color, int size) { return this; }
        public Builder setPrivacyLayout(int width, int offsetY, int offsetYB, int offsetX, boolean center) { return this; }
        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) { return this; }
        public Builder setPrivacyCheckBox(String unchecked, String checked, boolean defaultChecked, int width, int height) { return this; }
        public Builder setPrivacyClauseText(String name1, String url1, String name2, String url2, String name3, String url3) { return this; }
        public Builder setPrivacyTextView(String before, String separator, String and, String after) { return this; }
        public OneLoginThemeConfig build() { return new OneLoginThemeConfig(); }
    }
}
