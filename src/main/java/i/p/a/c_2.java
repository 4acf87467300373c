package i.p.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Reads a JSON response body into T with the stored adapter.
 */
final class c_2<T> implements Converter<ResponseBody, T> {
    private final Gson a;
    private final TypeAdapter<T> b;

    c_2(Gson gson, TypeAdapter<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws MalformedJsonException, MalformedURLException, UnknownHostException, IOException {
        JsonReader jsonReader = this.a.newJsonReader(value.charStream());
        try {
            return b.read(jsonReader);
        } finally {
            // Closed in finally, so the body is released even when parsing throws.
            value.close();
        }
    }
}
