/*
 * Stand-in for Firebase Performance's PerfMetric protobuf message (Firebase is not served): the
 * members its serialiser calls, for a message with no fields set, which serialises to no bytes.
 */
package com.google.firebase.perf.v1;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class PerfMetric {
    public int getSerializedSize() {
        return 0;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
    }

    public String getSerializingExceptionMessage(String target) {
        return "Serializing PerfMetric to a " + target + " failed";
    }
}
