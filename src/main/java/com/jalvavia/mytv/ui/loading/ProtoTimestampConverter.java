package com.jalvavia.mytv.ui.loading;

import com.google.android.datatransport.Transformer;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;

/**
 * One class implements unrelated callback interfaces. A third one, whose callback called one
 * method on its argument, could not be identified in any library; it is left out.
 */
public final class ProtoTimestampConverter implements Transformer, TemporalQuery {
    public ProtoTimestampConverter() {
    }

    public ProtoTimestampConverter(LoadingFragment fragment, Object source, String value) {
    }

    @Override
    public Object apply(Object obj) {
        PerfMetric message = (PerfMetric) obj;
        message.getClass();
        try {
            // The array is sized up front to message.getSerializedSize(). If the check after writing is non-zero,
            // the size and the written bytes disagree and IllegalStateException is thrown.
            int size = message.getSerializedSize();
            byte[] bytes = new byte[size];
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            message.writeTo(output);
            if (output.spaceLeft() != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return bytes;
        } catch (IOException e) {
            // IOException is wrapped in an unchecked exception, so apply keeps its signature.
            throw new RuntimeException(message.getSerializingExceptionMessage("byte array"), e);
        }
    }

    @Override
    public Object queryFrom(TemporalAccessor value) {
        return OffsetDateTime.from(value);
    }
}
