/*
 * Lists the OTP purposes, each carrying its lowercase string code.
 */
package ir.telmeVan.login.model

enum class OtpType(val type: String) {
    RESET_PASSWORD("reset"),
    SIGN_UP("signup"),
    None("none")
}
