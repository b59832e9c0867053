/*
 * Stand-in for RxHttp (not served here), written for this project: builds a GET or form POST
 * request from its parameters and headers, sends it with the OkHttp client handed to init(), and
 * gives the response body as an RxJava 3 Observable on the io scheduler.
 */
package rxhttp;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttp {
    private static OkHttpClient sClient = new OkHttpClient();

    private final String mUrl;
    private final boolean mIsPostForm;
    private final Map<String, Object> mParams = new LinkedHashMap<>();
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    private RxHttp(String url, boolean isPostForm) {
        mUrl = url;
        mIsPostForm = isPostForm;
    }

    public static void init(OkHttpClient client) {
        sClient = client;
    }

    public static RxHttp get(String url) {
        return new RxHttp(url, false);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url, true);
    }

    /** A null value is left out of the request. */
    public RxHttp add(String key, Object value) {
        if (value != null) {
            mParams.put(key, value);
        }
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        if (value != null) {
            mHeaders.put(key, value);
        }
        return this;
    }

    public ObservableCall<String> toObservableString() {
        return new ObservableCall<>(Observable.fromCallable(this::execute).subscribeOn(Schedulers.io()));
    }

    private String execute() throws IOException {
        Request.Builder builder = new Request.Builder();
        mHeaders.forEach(builder::addHeader);
        if (mIsPostForm) {
            FormBody.Builder form = new FormBody.Builder();
            mParams.forEach((key, value) -> form.add(key, String.valueOf(value)));
            builder.url(mUrl).post(form.build());
        } else {
            HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
            mParams.forEach((key, value) -> url.addQueryParameter(key, String.valueOf(value)));
            builder.url(url.build());
        }
        try (Response response = sClient.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                // Here a non-2xx reply is a plain IOException; the library throws its
                // HttpStatusCodeException, which carries the status code.
                throw new IOException("HTTP " + response.code() + " " + mUrl);
            }
            return response.body().string();
        }
    }

    /** The request's Observable; as(converter) hands it to a converter such as RxLife's. */
    public static class ObservableCall<T> extends Observable<T> {
        private final Observable<T> mUpstream;

        ObservableCall(Observable<T> upstream) {
            mUpstream = upstream;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            mUpstream.subscribe(observer);
        }

        public <R> R as(ObservableConverter<T, ? extends R> converter) {
            return to(converter);
        }
    }
}
