/*
 * Adapts Retrofit service methods for Kotlin suspend functions and for plainly adapted calls. The
 * final invoke on ServiceMethod wraps the arguments in an OkHttpCall and hands it to the abstract
 * invoke implemented by each nested class. AwaitResponse and Await adapt the call and take the
 * caller's Continuation from the last argument slot. They then enqueue the call with callbacks
 * that resume a cancellable continuation, and return either the finished result or
 * COROUTINE_SUSPENDED. CallAdapted returns the adapter's output directly and does not touch
 * coroutines.
 */
package retrofit2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * invoke builds a new OkHttpCall from each call's arguments. The subclass decides what the
 * caller receives.
 */
public abstract class SuspendServiceMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
    public final okhttp3.Call.Factory callFactory;
    public final RequestFactory requestFactory;
    public final Converter<ResponseBody, ResponseT> responseConverter;

    public SuspendServiceMethod(RequestFactory requestFactory, okhttp3.Call.Factory factory, Converter<ResponseBody, ResponseT> converter) {
        this.requestFactory = requestFactory;
        this.callFactory = factory;
        this.responseConverter = converter;
    }

    @Override // retrofit2.ServiceMethod
    public final ReturnT invoke(Object instance, Object[] objArr) {
        // The inner invoke returns Object, which is either a value or the suspension marker, so it
        // is cast to ReturnT here.
        return (ReturnT) invoke(new OkHttpCall<>(this.requestFactory, instance, objArr, this.callFactory, this.responseConverter), objArr);
    }

    /**
     * Implementations get the same objArr, so the suspend variants can read the Continuation at
     * its end.
     */
    public abstract Object invoke(Call requestBuilder, Object[] objArr);

    public static final class AwaitResponse<ResponseT> extends SuspendServiceMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, Call<ResponseT>> callAdapter;

        public AwaitResponse(RequestFactory requestFactory, okhttp3.Call.Factory factory, Converter<ResponseBody, ResponseT> converter, CallAdapter<ResponseT, Call<ResponseT>> callAdapter) {
            super(requestFactory, factory, converter);
            this.callAdapter = callAdapter;
        }

        @Override // retrofit2.SuspendServiceMethod
        public final Object invoke(Call requestBuilder, Object[] objArr) {
            Call call = this.callAdapter.adapt(requestBuilder);
            // A suspend function receives its Continuation as the last argument, so objArr must be
            // non-empty and end with one. For example, fetch(body, cont) gives an objArr of length
            // 2 with cont at index 1.
            Continuation continuation = (Continuation) objArr[objArr.length - 1];
            try {
                // The caller's continuation is intercepted, so resumption goes through its
                // dispatcher.
                CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
                // The cancellation handler is registered before enqueue, so a cancellation that
                // arrives during the request still reaches a handler holding the call.
                cancellableContinuation.invokeOnCancellation(new KotlinExtensions$awaitResponse$2$1(call));
                call.enqueue(new KotlinExtensions$awaitResponse$2$2(cancellableContinuation));
                // getResult yields the value if the callback already resumed; otherwise it yields
                // COROUTINE_SUSPENDED, which is returned unchanged to the coroutine machinery.
                Object result = cancellableContinuation.getResult();
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    DebugProbesKt.probeCoroutineSuspended(continuation);
                }
                return result;
            } catch (Exception e) {
                // An exception raised while adapting or enqueueing is not thrown directly but
                // passed to suspendAndThrow together with the continuation.
                return KotlinExtensions.suspendAndThrow(e, continuation);
            }
        }
    }

    public static final class Await<ResponseT> extends SuspendServiceMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, Call<ResponseT>> callAdapter;
        public final boolean isNullable;

        public Await(RequestFactory requestFactory, okhttp3.Call.Factory factory, Converter converter, CallAdapter callAdapter) {
            super(requestFactory, factory, converter);
            this.callAdapter = callAdapter;
            this.isNullable = false;
        }

        @Override // retrofit2.SuspendServiceMethod
        public final Object invoke(Call requestBuilder, Object[] objArr) {
            Object cancellableContinuation;
            // The marker is read once, so both branches compare their result against the same
            // value.
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            Call call = this.callAdapter.adapt(requestBuilder);
            Continuation continuation = (Continuation) objArr[objArr.length - 1];
            try {
                if (this.isNullable) {
                    CancellableContinuationImpl cancellableContinuation2 = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
                    cancellableContinuation2.invokeOnCancellation(new KotlinExtensions$await$4$1(call));
                    call.enqueue(new KotlinExtensions$await$4$2(cancellableContinuation2));
                    cancellableContinuation = cancellableContinuation2.getResult();
                    if (cancellableContinuation == coroutineSingletons) {
                        DebugProbesKt.probeCoroutineSuspended(continuation);
                    }
                } else {
                    // This is the same sequence as AwaitResponse, but it uses the await handlers
                    // instead of the awaitResponse ones.
                    CancellableContinuationImpl cancellableContinuation3 = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
                    cancellableContinuation3.invokeOnCancellation(new KotlinExtensions$await$2$1(call));
                    call.enqueue(new KotlinExtensions$await$2$2(cancellableContinuation3));
                    cancellableContinuation = cancellableContinuation3.getResult();
                    if (cancellableContinuation == coroutineSingletons) {
                        DebugProbesKt.probeCoroutineSuspended(continuation);
                    }
                }
                return cancellableContinuation;
            } catch (Exception e) {
                return KotlinExtensions.suspendAndThrow(e, continuation);
            }
        }
    }

    public static final class CallAdapted<ResponseT, ReturnT> extends SuspendServiceMethod<ResponseT, ReturnT> {
        public final CallAdapter<ResponseT, ReturnT> callAdapter;

        public CallAdapted(RequestFactory requestFactory, okhttp3.Call.Factory factory, Converter<ResponseBody, ResponseT> converter, CallAdapter<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, factory, converter);
            this.callAdapter = callAdapter;
        }

        @Override // retrofit2.SuspendServiceMethod
        public final Object invoke(Call requestBuilder, Object[] objArr) {
            // No continuation is read here, so whatever the adapter returns, such as a Call,
            // becomes the method's result.
            return this.callAdapter.adapt(requestBuilder);
        }
    }
}
