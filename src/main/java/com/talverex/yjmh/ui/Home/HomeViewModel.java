/*
 * Builds a Retrofit service for the source picked by MainActivity.type and requests videos into a
 * static LiveData. The callback classes write results into it and HomeFragment observes it. The
 * constructor resolves the base URL, lets a system property override it, and either clears the
 * data or creates the service and fetches page 1 of size 5. fetchVideoUrls reads the static
 * service that the constructor sets. It then pairs each type with its own endpoint method and
 * callback class.
 */
package com.talverex.yjmh.ui.Home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talverex.yjmh.ApiService;
import com.talverex.yjmh.MainActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeViewModel extends ViewModel {

    /**
     * Static, so every ViewModel instance and every callback class shares this one LiveData.
     */
    private static final MutableLiveData<List<String>> videoUrls = new MutableLiveData<>();
    /**
     * Static and assigned only in the constructor. Later instances replace it with a service for
     * the type current at their creation.
     */
    private static ApiService service;

    public HomeViewModel() {
        // 根据 MainActivity.type 来选择使用哪个 Retrofit 实例
        String baseUrl = getBaseUrlByType(MainActivity.type);
        // The api.base.url setting points every known type at one host, such as a stand-in server.
        if (baseUrl != null) baseUrl = System.getProperty("api.base.url", baseUrl);

        // 如果 baseUrl 为空，清空视频数据
        if (baseUrl == null || baseUrl.isEmpty()) {
            // An unknown type gives a null URL and no service. The view sees null, meaning no
            // videos.
            videoUrls.setValue(null);
            return;
        }

        // 如果 baseUrl 不为空，使用它创建 Retrofit 实例
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);

        // 如果 baseUrl 不为空，初始化时自动加载视频数据
        fetchVideoUrls(5, 1);  // 请求前 5 个视频
    }

    // 供回调类更新视频数据
    static MutableLiveData<List<String>> getVideoUrlsLiveData() {
        return videoUrls;
    }

    public LiveData<List<String>> getVideoUrls() {
        return videoUrls;
    }

    /**
     * Requests page 1 with a page size of 5 under the current type.
     */
    public static void resetAndFetchVideos(int pageSize) {

        fetchVideoUrls(5, 1);
    }

    /**
     * The type is read at call time, so it picks the endpoint matching MainActivity.type now. For
     * an unmatched type, call stays null and no request is made.
     */
    public static void fetchVideoUrls(int pageSize, int page) {

        Call<VideoResponse> call = null;
        Callback<VideoResponse> callback = null;
        switch (MainActivity.type) {
            case MainActivity.LONG_VIDEO_1:
                call = service.getLongVideos1(pageSize, page);
                callback = new LongVideos1Callback();
                break;
            case MainActivity.LONG_VIDEO_2:
                call = service.getLongVideos2(pageSize, page);
                callback = new LongVideos2Callback();
                break;
            case MainActivity.ADULT_VIDEO_1:
                call = service.getAdultVideos1(pageSize, page);
                callback = new AdultVideos1Callback();
                break;
            case MainActivity.ADULT_VIDEO_2:
                call = service.getAdultVideos2(pageSize, page);
                callback = new AdultVideos2Callback();
                break;
            case MainActivity.ADULT_VIDEO_3:
                call = service.getAdultVideos3(pageSize, page);
                callback = new AdultVideos3Callback();
                break;
        }

        if (call != null) {
            // The request is asynchronous. The chosen callback later replaces the LiveData value
            // on success.
            call.enqueue(callback);
        }
    }

    // 根据 MainActivity.type 返回对应的 baseUrl
    private String getBaseUrlByType(int type) {
        // Each known type maps to one fixed host. Any other value returns null, which the
        // constructor treats as "no source".
        switch (type) {
            case MainActivity.LONG_VIDEO_1:
                return "https://api.mmp.cc";
            case MainActivity.LONG_VIDEO_2:
                return "https://9.api.mmp.cc";
            case MainActivity.ADULT_VIDEO_1:
                return "https://1.api.apifhh.com";
            case MainActivity.ADULT_VIDEO_2:
                return "https://2.api.redaa.cn";
            case MainActivity.ADULT_VIDEO_3:
                return "https://api.qqbcx.cn";
            default:
                return null;
        }
    }
}
