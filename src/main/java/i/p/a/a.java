package i.p.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Retrofit converter factory that maps request and response bodies to and from JSON, with one Gson
 * instance shared by every converter it builds.
 */
public final class a extends Converter.Factory {
    private final Gson a_4;

    private a(Gson gson) {
        this.a_4 = gson;
    }

    public static a d() {
        return e(new Gson());
    }

    public static a e(Gson gson) {
        // Reject null here, so a missing Gson fails when the factory is created rather than on the
        // first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new a(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                  Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up once, when the converter is built, and each conversion reuses
        // it.
        TypeAdapter adapter = a_4.getAdapter(TypeToken.get(type));
        return new b<>(a_4, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                       Retrofit retrofit) {
        TypeAdapter adapter = a_4.getAdapter(TypeToken.get(type));
        return new c_2<>(a_4, adapter);
    }
}
