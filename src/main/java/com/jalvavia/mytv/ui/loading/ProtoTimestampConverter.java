package com.jalvavia.mytv.ui.loading;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.logging.Logger;

import org.threeten.bp.OffsetDateTime;

/**
 * One class implements three unrelated callback interfaces.
 */
public final class ProtoTimestampConverter implements v6.c, n3.d_2, si.g_2 {
    public ProtoTimestampConverter() {
    }

    public ProtoTimestampConverter(LoadingFragment fragment, ca.b_2 source, String value) {
    }

    @Override
    public Object apply(Object obj) {
        com.google.firebase.perf.v1.g_2 message = (com.google.firebase.perf.v1.g_2) obj;
        message.getClass();
        try {
            // The array is sized up front to message.n(). If the check after writing is non-zero,
            // the size and the written bytes disagree and IllegalStateException is thrown.
            int size = message.n();
            byte[] bArr = new byte[size];
            Logger logger = CodedOutputStream.b;
            CodedOutputStream.a_2 output = new CodedOutputStream.a_2(bArr, size);
            message.c(output);
            if (output.U() != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return bArr;
        } catch (IOException e4) {
            // IOException is wrapped in an unchecked exception, so apply keeps its signature.
            throw new RuntimeException(message.i("byte array"), e4);
        }
    }

    @Override
    public Object a(si.b_2 value) {
        return OffsetDateTime.z(value);
    }

    @Override
    public void c(v6.g_2 controller) {
        int i7 = LoadingFragment.DEFAULT_VALUE;
        controller.l();
    }
}
