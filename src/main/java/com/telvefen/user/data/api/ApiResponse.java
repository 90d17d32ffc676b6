package com.telvefen.user.data.api;

/**
 * Response envelope for the Retrofit interface ApiRequest, with T the type of the data it
 * carries. The app's calls go through RxHttp, which reads the envelope itself, so no member is
 * needed here.
 */
public class ApiResponse<T> {
}
