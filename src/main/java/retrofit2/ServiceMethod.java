package retrofit2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import concurrency.CoroutineUtils;

import httpclient.CallFactory;
import httpclient.ResponseBody;

import api.BodyCallback;
import api.Call;
import api.CallAdapter;
import api.CallAdapterBase;
import api.CallCallback;
import api.Converter;
import api.RequestBuilder;
import api.RequestFactory;
import api.ResponseCallback;

import coroutines.Continuation;

import async.CancellableContinuation;

import util.Check;

/**
 * adapt builds a new RequestBuilder from each call's arguments. The subclass decides what the
 * caller receives.
 */
public abstract class ServiceMethod<ResponseT, ReturnT> extends CallAdapterBase<ReturnT> {
    public final CallFactory.Factory callFactory;
    public final RequestFactory requestFactory;
    public final Converter<ResponseBody, ResponseT> responseConverter;

    public ServiceMethod(RequestFactory requestFactory, CallFactory.Factory factory, Converter<ResponseBody, ResponseT> converter) {
        this.requestFactory = requestFactory;
        this.callFactory = factory;
        this.responseConverter = converter;
    }

    @Override // api.CallAdapterBase
    public final ReturnT adapt(Object[] objArr) {
        return (ReturnT) invoke(new RequestBuilder<>(this.requestFactory, objArr, this.callFactory, this.responseConverter), objArr);
    }

    public abstract Object invoke(RequestBuilder requestBuilder, Object[] objArr);

    /**
     * For suspend methods. ResponseCallback resumes the coroutine when the enqueued call finishes.
     */
    public static final class AwaitResponse<ResponseT> extends ServiceMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, Call<ResponseT>> callAdapter;

        public AwaitResponse(RequestFactory requestFactory, CallFactory.Factory factory, Converter<ResponseBody, ResponseT> converter, CallAdapter<ResponseT, Call<ResponseT>> callAdapter) {
            super(requestFactory, factory, converter);
            this.callAdapter = callAdapter;
        }

        @Override // retrofit2.ServiceMethod
        public final Object invoke(RequestBuilder requestBuilder, Object[] objArr) {
            Call call = (Call) this.callAdapter.adapt(requestBuilder);
            // A Kotlin suspend function takes its Continuation as the last argument, so an empty
            // objArr would throw here.
            Continuation continuation = (Continuation) objArr[objArr.length - 1];
            try {
                CancellableContinuation cancellableContinuation = new CancellableContinuation<>(1, CoroutineUtils.intercepted(continuation));
                // Registered before enqueue, so the handler is in place however early the callback
                // fires.
                cancellableContinuation.invokeOnCancellation(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(call));
                call.enqueue(new ResponseCallback(cancellableContinuation));
                // getResult returns COROUTINE_SUSPENDED if the callback has not resumed yet. That
                // marker must be returned so the caller suspends; otherwise the value is the
                // finished result.
                Object result = cancellableContinuation.getResult();
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    Check.probeSuspended(continuation);
                }
                return result;
            } catch (Exception e10) {
                // Exceptions from setting up or enqueueing go through suspendAndThrow with the
                // continuation instead of propagating directly. adapt above is outside the try.
                return KotlinExtensions.suspendAndThrow(e10, continuation);
            }
        }
    }

    /**
     * Same flow as AwaitResponse, but it resumes through CallCallback, or through BodyCallback
     * when isNullable is set.
     */
    public static final class Await<ResponseT> extends ServiceMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, Call<ResponseT>> callAdapter;
        public final boolean isNullable;

        public Await(RequestFactory requestFactory, CallFactory.Factory factory, Converter converter, CallAdapter callAdapter) {
            super(requestFactory, factory, converter);
            this.callAdapter = callAdapter;
            // This constructor sets isNullable to false, so invoke takes the CallCallback path.
            this.isNullable = false;
        }

        @Override // retrofit2.ServiceMethod
        public final Object invoke(RequestBuilder requestBuilder, Object[] objArr) {
            Object cancellableContinuation;
            // Compared by identity with each getResult value.
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            Call call = (Call) this.callAdapter.adapt(requestBuilder);
            Continuation continuation = (Continuation) objArr[objArr.length - 1];
            try {
                if (this.isNullable) {
                    CancellableContinuation cancellableContinuation2 = new CancellableContinuation<>(1, CoroutineUtils.intercepted(continuation));
                    cancellableContinuation2.invokeOnCancellation(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$2(call));
                    call.enqueue(new BodyCallback(cancellableContinuation2));
                    cancellableContinuation = cancellableContinuation2.getResult();
                    if (cancellableContinuation == coroutineSingletons) {
                        Check.probeSuspended(continuation);
                    }
                } else {
                    CancellableContinuation cancellableContinuation3 = new CancellableContinuation<>(1, CoroutineUtils.intercepted(continuation));
                    cancellableContinuation3.invokeOnCancellation(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(call));
                    call.enqueue(new CallCallback(cancellableContinuation3));
                    cancellableContinuation = cancellableContinuation3.getResult();
                    if (cancellableContinuation == coroutineSingletons) {
                        Check.probeSuspended(continuation);
                    }
                }
                return cancellableContinuation;
            } catch (Exception e10) {
                return KotlinExtensions.suspendAndThrow(e10, continuation);
            }
        }
    }

    /**
     * For non-suspend methods: the adapter's return value goes straight to the caller, and objArr
     * is used only to build the request.
     */
    public static final class CallAdapted<ResponseT, ReturnT> extends ServiceMethod<ResponseT, ReturnT> {
        public final CallAdapter<ResponseT, ReturnT> callAdapter;

        public CallAdapted(RequestFactory requestFactory, CallFactory.Factory factory, Converter<ResponseBody, ResponseT> converter, CallAdapter<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, factory, converter);
            this.callAdapter = callAdapter;
        }

        @Override // retrofit2.ServiceMethod
        public final Object invoke(RequestBuilder requestBuilder, Object[] objArr) {
            return this.callAdapter.adapt(requestBuilder);
        }
    }
}
