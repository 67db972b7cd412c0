/*
 * Retrofit interface for the activation server's login form. Both methods POST form-encoded fields
 * to the same login path: one has the reply converted to FormulaAuth, the other adds type and
 * signature fields and is declared to return a String.
 */
package network

import com.jalvavia.formula.api.model.auth.FormulaAuth
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The formula (activation) server. */
interface FormulaApi {
    /**
     * key is nullable only here; Retrofit leaves out a field whose value is null.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("key") key: String?,
        @Field("model") model: String,
        @Field("mac") mac: String,
        @Field("serial") serial: String,
        @Field("version") version: String
    ): FormulaAuth

    @FormUrlEncoded
    @POST("login")
    suspend fun loginEncrypted(
        @Field("key") key: String,
        @Field("type") type: String,
        @Field("model") model: String,
        @Field("mac") mac: String,
        @Field("serial") serial: String,
        @Field("version") version: String,
        @Field("signature") signature: String
    ): String
}
