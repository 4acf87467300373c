/*
 * Retrofit interface with three GET calls. Each returns a Call that the caller must execute or
 * enqueue. The version call parses its body into ValuePair and the other two into RemoteResponse.
 */
package et.bazeni.selfcare.ui;

import et.bazeni.selfcare.format.RemoteResponse;
import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    @GET("/ethioselfcare/api/v")
    public abstract Call<ValuePair> fetchVersion() ;

    @GET("/ethioselfcare/api/r")
    public abstract Call<RemoteResponse> fetchRecords();

    @GET("/ethioselfcare/api/p")
    public abstract Call<RemoteResponse> fetchPackages();
}
