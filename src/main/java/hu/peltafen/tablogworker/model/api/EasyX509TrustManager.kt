/*
 * Wraps the platform's default X509 trust manager for the given key store and forwards every
 * client check, server check and issuer query to it, so it accepts exactly what that manager
 * accepts. Injector passes null, which makes TrustManagerFactory use the system trust store.
 */
package hu.peltafen.tablogworker.model.api

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class EasyX509TrustManager @Throws(NoSuchAlgorithmException::class, KeyStoreException::class) constructor(keystore: KeyStore?) :
    X509TrustManager {
    /**
     * Declared before the init block, so its null initializer runs first and the init assignment
     * is kept; after construction it is never null, which the !! calls rely on.
     */
    private var standardTrustManager: X509TrustManager? = null

    @Throws(CertificateException::class)
    override fun checkClientTrusted(
        certificates: Array<X509Certificate>,
        authType: String
    ) {
        standardTrustManager!!.checkClientTrusted(certificates, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(
        certificates: Array<X509Certificate>,
        authType: String
    ) {
        standardTrustManager!!.checkServerTrusted(certificates, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return standardTrustManager!!.acceptedIssuers
    }

    init {
        val factory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keystore)
        val trustManagers = factory.trustManagers
        if (trustManagers.isEmpty()) {
            throw NoSuchAlgorithmException("no trust manager found")
        }
        standardTrustManager = trustManagers[0] as X509TrustManager
    }
}
