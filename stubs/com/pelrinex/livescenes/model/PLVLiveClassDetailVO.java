// Stand-in for the live SDK's (PolyV live scenes) PLVLiveClassDetailVO, not served by any registry: the channel detail fields this project reads.
package com.pelrinex.livescenes.model;

import java.util.List;

/** A channel's detail as the live server sends it ("Y"/"N" switches). */
public class PLVLiveClassDetailVO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String realTimeSubtitleEnabled;
        private String subtitleTranslationEnabled;
        private String subtitleSourceLanguage;
        private String subtitleTranslationLanguage;
        private List<String> subtitleTranslationLanguages;
        private String realTimeSubtitleDisplayNumberLimitEnabled;
        private Integer realTimeSubtitleDisplayNumber;
        private Integer realTimeSubtitleDisplayDelay;

        public String getRealTimeSubtitleEnabled() {
            return realTimeSubtitleEnabled;
        }

        public String getSubtitleTranslationEnabled() {
            return subtitleTranslationEnabled;
        }

        public String getSubtitleSourceLanguage() {
            return subtitleSourceLanguage;
        }

        public String getSubtitleTranslationLanguage() {
            return subtitleTranslationLanguage;
        }

        public List<String> getSubtitleTranslationLanguages() {
            return subtitleTranslationLanguages;
        }

        public String getRealTimeSubtitleDisplayNumberLimitEnabled() {
            return realTimeSubtitleDisplayNumberLimitEnabled;
        }

        public Integer getRealTimeSubtitleDisplayNumber() {
            return realTimeSubtitleDisplayNumber;
        }

        public Integer getRealTimeSubtitleDisplayDelay() {
            return realTimeSubtitleDisplayDelay;
        }
    }
}
