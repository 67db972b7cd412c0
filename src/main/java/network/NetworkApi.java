package network;

import http.BodyAnnotation;

import http.PostAnnotation;

import coroutines.Continuation;

import api.Result;

public interface NetworkApi {
    @PostAnnotation
    Object fetch(@BodyAnnotation String str, Continuation<? super Result<String>> continuation);
}
