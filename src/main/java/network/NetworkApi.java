package network;

import retrofit2.http.Body;

import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Retrofit service: one suspending POST sends a string body and yields a string Response.
 */
public interface NetworkApi {
    @POST
    Object fetch(@Body String body, Continuation<? super Response<String>> continuation);
}
