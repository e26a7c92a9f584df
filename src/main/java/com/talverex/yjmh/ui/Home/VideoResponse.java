/*
 * Plain model for the JSON body, filled by Gson through matching field names. The callbacks read
 * only data, as one string each, and wrap it into a single-item list.
 */
package com.talverex.yjmh.ui.Home;

public class VideoResponse {
    private int code;
    private String title;
    private String tips;
    /**
     * One string per response, not an array, so each fetch yields at most one video URL.
     */
    private String data;


    // Getters and Setters
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
