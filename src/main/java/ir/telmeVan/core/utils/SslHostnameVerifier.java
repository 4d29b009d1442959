/*
 * Delegates TLS hostname checks to ExtensionsKt.verifyHostname, whose boolean result decides
 * whether the session's peer is accepted for that host.
 */
package ir.telmeVan.core.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class SslHostnameVerifier implements HostnameVerifier {
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        return ExtensionsKt.verifyHostname(str, sSLSession);
    }
}
