/*
 * Checks a server's X.509 chain against one trust anchor at a time, either a CA file named by the
 * client environment or, in order, the five PEM roots stored in CertArray, and then matches the
 * connection host against the common name at the bottom of the chain. The static fields are shared
 * state: m_strHost comes from setHost, and rootCert is overwritten by the static initializer, by
 * setCertificate and by checkServerTrusted, which holds the class lock while it works.
 * findLoweastCert walks from the certificate linked to the anchor down to the end of the issuance
 * path. getInstance hands out one shared instance through a lazily initialized holder.
 */
package com.lorreno.lc_common.rest.utils.ssl;

import com.lorreno.lc_common.rest.client.HsviewClientEnvironment_inside;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class TrustAllX509TrustManager_inside implements X509TrustManager {
    private static String m_strHost;
    /**
     * Trial order for the built-in roots: checkServerTrusted tries index 0 first, then moves to
     * the next index only after a failure.
     */
    private static ArrayList<String> CertArray = new ArrayList<>();
    /**
     * The anchor currently in use. It is only mutated outside the static initializer while the
     * class lock is held.
     */
    private static X509Certificate rootCert = null;

    /**
     * The holder class is initialized on the first call, so every caller receives the same array
     * and instance.
     */
    public static TrustManager[] getInstance() {
        return TrustAllX509TrustManager_inside.SingletonHolder.trustManager;
    }

    public static void setHost(String host) {
        m_strHost = host;
    }

    /**
     * Parses the PEM at index sort into rootCert. If the index is out of range or parsing fails,
     * rootCert keeps the previous anchor, and a parse error is only printed.
     */
    private static void setCertificate(int sort) {
        if(CertArray != null && CertArray.size() > 0 && sort < CertArray.size()) {
            try {
                ByteArrayInputStream stream = new ByteArrayInputStream(CertArray.get(sort).getBytes());
                rootCert = (X509Certificate)CertificateFactory.getInstance("X.509").generateCertificate(stream);
            } catch (CertificateException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Splits the RFC 2253 subject on commas that have no backslash before them and returns the
     * first CN value, matched case-insensitively, or "" if there is none. For example,
     * "CN=cam.example.com,O=X" gives "cam.example.com".
     */
    private static String getCommonName(X509Certificate cert) {
        for (String rdn : cert.getSubjectX500Principal().getName().split("(?<!\\\\),")) {
            if (rdn.trim().toUpperCase().startsWith("CN=")) {
                return rdn.trim().substring(3);
            }
        }
        return "";
    }

    /**
     * Recursively follows the issuance path downward from certs[index] and returns the index of
     * the last certificate reached. For a chain [leaf, inter, top] and index 1: position 2 does
     * not match, leaf's issuer matches inter's subject, inter must be a CA, leaf is verified with
     * inter's key, and the recursion from 0 finds no child, so the result is 0.
     */
    public int findLoweastCert(X509Certificate[] certs, int index) throws CertificateException {
        // An out-of-range index yields -1, which the caller treats as a rejection.
        if(index >= 0 && index < certs.length) {
            int oneSuc = index;

            for(int i = certs.length - 1; i >= 0; --i) {
                // Links are found by comparing DN hash codes, and i != index keeps a self-issued
                // certificate from matching itself.
                if(i != index && certs[i].getIssuerDN().hashCode() == certs[index].getSubjectDN().hashCode()) {
                    // getBasicConstraints is negative for a certificate that is not a CA, so a
                    // non-CA that issued another certificate in the chain aborts the search.
                    if(certs[index].getBasicConstraints() < 0) {
                        throw new CertificateException();
                    }
                    try {
                        // Any verification failure is rethrown as a bare CertificateException, and
                        // the original cause is dropped.
                        certs[i].verify(certs[index].getPublicKey());
                    } catch (Exception e) {
                        throw new CertificateException();
                    }

                    oneSuc = this.findLoweastCert(certs, i);
                    // Only the first child found while scanning from the end of the array is
                    // followed.
                    break;
                }
            }

            // If no child was found, oneSuc still equals index, so the current certificate is the
            // end of the path.
            return oneSuc;
        } else {
            return -1;
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // rootCert is static and is replaced during each check, so concurrent checks are
        // serialized on the class.
        synchronized (TrustAllX509TrustManager_inside.class) {
        // When the switch is zero or negative, the method returns without examining the chain, so
        // every chain is accepted.
        if (0 < HsviewClientEnvironment_inside.getCaSwitch()) {
            FileInputStream fis = null;
            boolean userCA = false;
            if (0 < HsviewClientEnvironment_inside.getCaSwitch()) {

                // A non-empty path switches to single-anchor mode. The file is re-read on every
                // check. A parse error propagates directly, and a missing file is wrapped.
                if (0 < HsviewClientEnvironment_inside.getCaPath().length()) {
                    try {
                        fis = new FileInputStream(HsviewClientEnvironment_inside.getCaPath());
                        rootCert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(fis);
                    } catch (FileNotFoundException e) {
                        throw new CertificateException(e);
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // userCA is set only after the file parsed, so the loop below then skips
                    // setCertificate and keeps the file's anchor.
                    userCA = true;
                }
            }
            // A null or empty chain is rejected before any anchor is tried.
            if(chain != null && chain.length != 0) {
                if(authType != null && authType.length() != 0) {
                    int i = 0;

                    // Because i is advanced only in the catch block, each pass either succeeds and
                    // breaks or moves to the next root. In userCA mode the first failure is
                    // rethrown, so there is at most one pass.
                    while(i < CertArray.size()) {
                        try {
                            boolean rootMatched = false;
                            if(!userCA) {
                                setCertificate(i);
                            }

                            int v;
                            // Scans from the end of the chain toward index 0. Every visited
                            // certificate must be inside its validity dates, and the scan stops at
                            // the first certificate that is either issued by the anchor or is the
                            // anchor itself.
                            for(v = chain.length - 1; v >= 0; --v) {
                                chain[v].checkValidity();
                                if(chain[v].getIssuerDN().hashCode() == rootCert.getSubjectDN().hashCode()) {
                                    chain[v].verify(rootCert.getPublicKey());
                                    break;
                                }

                                // This branch is reached only when the first test failed. For a
                                // self-signed anchor, issuer and subject hash alike, so that first
                                // test would already have matched; this branch therefore matters
                                // only for an anchor whose issuer differs from its subject.
                                if(chain[v].getIssuerDN().hashCode() == rootCert.getIssuerDN().hashCode() && chain[v].getSubjectDN().hashCode() == rootCert.getSubjectDN().hashCode()) {
                                    chain[v].verify(rootCert.getPublicKey());
                                    rootMatched = true;
                                    break;
                                }
                            }

                            // If v dropped below zero, no certificate in the chain links to this
                            // anchor.
                            if(v < 0) {
                                throw new CertificateException();
                            }

                            // The host-name check runs only when the chain was linked by issuance.
                            // When the anchor itself appears in the chain, the check ends here.
                            if(!rootMatched) {
                                // Walks down from the anchor-linked certificate to the end of its
                                // issuance path, normally the leaf at index 0.
                                v = this.findLoweastCert(chain, v);
                                if(v < 0) {
                                    throw new CertificateException();
                                }

                                // The scan above checked dates only from the end of the chain down
                                // to v, so the dates of the path's final certificate are checked
                                // again here.
                                chain[v].checkValidity();
                                // The host name must end with the subject name of the leaf certificate
                                String host;
                                int head = m_strHost.indexOf("https://");
                                if(head >= 0) {
                                    int tail = m_strHost.indexOf(":", String.valueOf("https://").length());
                                    if(tail < 0) {
                                        tail = m_strHost.length();
                                    }
                                    host = m_strHost.substring(head + String.valueOf("https://").length(), tail);
                                } else {
                                    host = m_strHost.substring(0, m_strHost.indexOf(":") < 0?m_strHost.length():m_strHost.indexOf(":"));
                                }

                                String commonName = getCommonName(chain[v]);
                                // Cuts the common name at its first comma.
                                if(commonName.indexOf(",") >= 0) {
                                    commonName = commonName.substring(0, commonName.indexOf(","));
                                }

                                // An exact match passes, and so does a subdomain that ends in "."
                                // plus the name. For example, "cam.example.com" passes against
                                // "example.com", while "badexample.com" fails and an empty name
                                // always fails.
                                if(commonName.length() == 0 || !(host.equals(commonName) || host.endsWith("." + commonName))) {
                                    throw new CertificateException();
                                }
                            }
                            // Success leaves the loop, and the method returns normally, which
                            // accepts the chain.
                            break;
                        } catch (Exception e) {
                            if(userCA) {
                                throw new CertificateException(e);
                            }

                            // After the last built-in root fails, the last cause is thrown, and
                            // rootCert is left set to that root.
                            if(i < CertArray.size() - 1) {
                                ++i;
                            } else {
                                throw new CertificateException(e);
                            }
                        }
                    }
                } else {
                    throw new CertificateException("Authentication type is invalid");
                }
            } else {
                throw new CertificateException("Certificate chain is invalid");
            }
        }
        }
    }

    /**
     * Performs no checks, so any client chain is accepted.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    /**
     * Returns null rather than an array of issuers.
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    static {
        // Insertion order here sets the trial order in checkServerTrusted, and entry 0 is also the
        // default anchor loaded below.
        CertArray.add("-----BEGIN CERTIFICATE-----\nMIIDdTCCAl2gAwIBAgILBAAAAAABFUtaw5QwDQYJKoZIhvcNAQEFBQAwVzELMAkGA1UEBhMCQkUx\nGTAXBgNVBAoTEEdsb2JhbFNpZ24gbnYtc2ExEDAOBgNVBAsTB1Jvb3QgQ0ExGzAZBgNVBAMTEkds\nb2JhbFNpZ24gUm9vdCBDQTAeFw05ODA5MDExMjAwMDBaFw0yODAxMjgxMjAwMDBaMFcxCzAJBgNV\nBAYTAkJFMRkwFwYDVQQKExBHbG9iYWxTaWduIG52LXNhMRAwDgYDVQQLEwdSb290IENBMRswGQYD\nVQQDExJHbG9iYWxTaWduIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDa\nDuaZjc6j40+Kfvvxi4Mla+pIH/EqsLmVEQS98GPR4mdmzxzdzxtIK+6NiY6arymAZavpxy0Sy6sc\nTHAHoT0KMM0VjU/43dSMUBUc71DuxC73/OlS8pF94G3VNTCOXkNz8kHp1Wrjsok6Vjk4bwY8iGlb\nKk3Fp1S4bInMm/k8yuX9ifUSPJJ4ltbcdG6TRGHRjcdGsnUOhugZitVtbNV4FpWi6cgKOOvyJBNP\nc1STE4U6G7weNLWLBYy5d4ux2x8gkasJU26Qzns3dLlwR5EiUWMWea6xrkEmCMgZK9FGqkjWZCrX\ngzT/LCrBbBlDSgeF59N89iFo7+ryUp9/k5DPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNV\nHRMBAf8EBTADAQH/MB0GA1UdDgQWBBRge2YaRQ2XyolQL30EzTSo//z9SzANBgkqhkiG9w0BAQUF\nAAOCAQEA1nPnfE920I2/7LqivjTFKDK1fPxsnCwrvQmeU79rXqoRSLblCKOzyj1hTdNGCbM+w6Dj\nY1Ub8rrvrTnhQ7k4o+YviiY776BQVvnGCv04zcQLcFGUl5gE38NflNUVyRRBnMRddWQVDf9VMOyG\nj/8N7yy5Y0b2qvzfvGn9LhJIZJrglfCm7ymPAbEVtQwdpf5pLGkkeB6zpxxxYu7KyJesF12KwvhH\nhm4qxFYxldBniYUr+WymXUadDKqC5JlR3XC321Y9YeRq4VzW9v493kHMB65jUr9TU/Qr6cf9tveC\nX4XSQRjbgbMEHMUfpIBvFSDJ3gyICh3WZlXi/EjJKSZp4A==\n-----END CERTIFICATE-----\n\n");
        CertArray.add("-----BEGIN CERTIFICATE-----\nMIIEADCCAuigAwIBAgIBADANBgkqhkiG9w0BAQUFADBjMQswCQYDVQQGEwJVUzEh\nMB8GA1UEChMYVGhlIEdvIERhZGR5IEdyb3VwLCBJbmMuMTEwLwYDVQQLEyhHbyBE\nYWRkeSBDbGFzcyAyIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MB4XDTA0MDYyOTE3\nMDYyMFoXDTM0MDYyOTE3MDYyMFowYzELMAkGA1UEBhMCVVMxITAfBgNVBAoTGFRo\nZSBHbyBEYWRkeSBHcm91cCwgSW5jLjExMC8GA1UECxMoR28gRGFkZHkgQ2xhc3Mg\nMiBDZXJ0aWZpY2F0aW9uIEF1dGhvcml0eTCCASAwDQYJKoZIhvcNAQEBBQADggEN\nADCCAQgCggEBAN6d1+pXGEmhW+vXX0iG6r7d/+TvZxz0ZWizV3GgXne77ZtJ6XCA\nPVYYYwhv2vLM0D9/AlQiVBDYsoHUwHU9S3/Hd8M+eKsaA7Ugay9qK7HFiH7Eux6w\nwdhFJ2+qN1j3hybX2C32qRe3H3I2TqYXP2WYktsqbl2i/ojgC95/5Y0V4evLOtXi\nEqITLdiOr18SPaAIBQi2XKVlOARFmR6jYGB0xUGlcmIbYsUfb18aQr4CUWWoriMY\navx4A6lNf4DD+qta/KFApMoZFv6yyO9ecw3ud72a9nmYvLEHZ6IVDd2gWMZEewo+\nYihfukEHU1jPEX44dMX4/7VpkI+EdOqXG68CAQOjgcAwgb0wHQYDVR0OBBYEFNLE\nsNKR1EwRcbNhyz2h/t2oatTjMIGNBgNVHSMEgYUwgYKAFNLEsNKR1EwRcbNhyz2h\n/t2oatTjoWekZTBjMQswCQYDVQQGEwJVUzEhMB8GA1UEChMYVGhlIEdvIERhZGR5\nIEdyb3VwLCBJbmMuMTEwLwYDVQQLEyhHbyBEYWRkeSBDbGFzcyAyIENlcnRpZmlj\nYXRpb24gQXV0aG9yaXR5ggEAMAwGA1UdEwQFMAMBAf8wDQYJKoZIhvcNAQEFBQAD\nggEBADJL87LKPpH8EsahB4yOd6AzBhRckB4Y9wimPQoZ+YeAEW5p5JYXMP80kWNy\nOO7MHAGjHZQopDH2esRU1/blMVgDoszOYtuURXO1v0XJJLXVggKtI3lpjbi2Tc7P\nTMozI+gciKqdi0FuFskg5YmezTvacPd+mSYgFFQlq25zheabIZ0KbIIOqPjCDPoQ\nHmyW74cNxA9hi63ugyuV+I6ShHI56yDqg+2DzZduCLzrTia2cyvk0/ZM/iZx4mER\ndEr/VxqHD3VILs9RaRegAhJhldXRQLIQTO7ErBBDpqWeCtWVYpoNz4iCxTIM5Cuf\nReYNnyicsbkqWletNw+vHX/bvZ8=\n-----END CERTIFICATE-----\n");
        CertArray.add("-----BEGIN CERTIFICATE-----\nMIIDXzCCAkegAwIBAgILBAAAAAABIVhTCKIwDQYJKoZIhvcNAQELBQAwTDEgMB4G\nA1UECxMXR2xvYmFsU2lnbiBSb290IENBIC0gUjMxEzARBgNVBAoTCkdsb2JhbFNp\nZ24xEzARBgNVBAMTCkdsb2JhbFNpZ24wHhcNMDkwMzE4MTAwMDAwWhcNMjkwMzE4\nMTAwMDAwWjBMMSAwHgYDVQQLExdHbG9iYWxTaWduIFJvb3QgQ0EgLSBSMzETMBEG\nA1UEChMKR2xvYmFsU2lnbjETMBEGA1UEAxMKR2xvYmFsU2lnbjCCASIwDQYJKoZI\nhvcNAQEBBQADggEPADCCAQoCggEBAMwldpB5BngiFvXAg7aEyiie/QV2EcWtiHL8\nRgJDx7KKnQRfJMsuS+FggkbhUqsMgUdwbN1k0ev1LKMPgj0MK66X17YUhhB5uzsT\ngHeMCOFJ0mpiLx9e+pZo34knlTifBtc+ycsmWQ1z3rDI6SYOgxXG71uL0gRgykmm\nKPZpO/bLyCiR5Z2KYVc3rHQU3HTgOu5yLy6c+9C7v/U9AOEGM+iCK65TpjoWc4zd\nQQ4gOsC0p6Hpsk+QLjJg6VfLuQSSaGjlOCZgdbKfd/+RFO+uIEn8rUAVSNECMWEZ\nXriX7613t2Saer9fwRPvm2L7DWzgVGkWqQPabumDk3F2xmmFghcCAwEAAaNCMEAw\nDgYDVR0PAQH/BAQDAgEGMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFI/wS3+o\nLkUkrk1Q+mOai97i3Ru8MA0GCSqGSIb3DQEBCwUAA4IBAQBLQNvAUKr+yAzv95ZU\nRUm7lgAJQayzE4aGKAczymvmdLm6AC2upArT9fHxD4q/c2dKg8dEe3jgr25sbwMp\njjM5RcOO5LlXbKr8EpbsU8Yt5CRsuZRj+9xTaGdWPoO4zzUhw8lo/s7awlOqzJCK\n6fBdRoyV3XpYKBovHd7NADdBj+1EbddTKJd+82cEHhXXipa0095MJ6RMG3NzdvQX\nmcIfeg7jLQitChws/zyrVQ4PkX4268NXSb7hLi18YIvDQVETI53O9zJrlAGomecs\nMx86OyXShkDOOyyGeMlhLxS67ttVb9+E7gUJTb0o2HLO02JQZR7rkpeDMdmztcpH\nWD9f\n-----END CERTIFICATE-----\n");
        CertArray.add("-----BEGIN CERTIFICATE-----\nMIID1zCCAr+gAwIBAgIILE1jlZsL2pAwDQYJKoZIhvcNAQELBQAweDELMAkGA1UE\nBhMCQ04xETAPBgNVBAgMCFpoZWppYW5nMREwDwYDVQQHDAhIYW5nemhvdTErMCkG\nA1UECgwiWmhlamlhbmcgRGFodWEgVGVjaG5vbG9neSBDby4sTHRkLjEWMBQGA1UE\nAwwNRGFodWEgUm9vdCBDQTAgFw0xOTA1MjMwMzMwNTRaGA8yMDU5MDUyMzAzMzA1\nNFoweDELMAkGA1UEBhMCQ04xETAPBgNVBAgMCFpoZWppYW5nMREwDwYDVQQHDAhI\nYW5nemhvdTErMCkGA1UECgwiWmhlamlhbmcgRGFodWEgVGVjaG5vbG9neSBDby4s\nTHRkLjEWMBQGA1UEAwwNRGFodWEgUm9vdCBDQTCCASIwDQYJKoZIhvcNAQEBBQAD\nggEPADCCAQoCggEBAL3FLbwRFS81SSwbUJXp5umccWGtvtbGHbrQj7EL9spJyCvz\nIvqmifAx5SaNxp7DebJyHjv+venEGYHeTn0mrRGMAmCPVJrRz15X7lllVk2Uro+k\ntKspckqtYOcqG3TXqEvhkjF+da1DX9S5AP8quhP30kdBIR0b4cmoWdWwBVm8U4cL\nafSxRK6mZFSrV40iCH+R9bL0rVQRZz5uCR+1P8psT1kpEKw4Phs6UILLyn1rsJa/\n4EwmRlH1K7VtRuTX+rAVqexpZ8Grdb2WTsFiBh8+NFcHN9UdWPzT57TDFiwUGp3Z\nGGi2hUacXnEvEJ8W8ctdoPfEZ6ByrxE0zmE/ftcCAwEAAaNjMGEwDwYDVR0TAQH/\nBAUwAwEB/zAfBgNVHSMEGDAWgBSXVkDj/1IuFIV3HhSV5OwE3aHW4zAdBgNVHQ4E\nFgQUl1ZA4/9SLhSFdx4UleTsBN2h1uMwDgYDVR0PAQH/BAQDAgGGMA0GCSqGSIb3\nDQEBCwUAA4IBAQBqaPH+O+RdXJqyiyEKiQ8OI/B59ydchCfynwBH+bArgzfLTQDF\nvnlLVCsr1tDOu8t76eYPJ31l11Xr0lsf+44AwnMlbF9CSON1HMXrI+K9oT0uZdZE\n6vxq4qTA1cPcsEmiuaVcksqdS/h9BOjB+/AoEDDZgNbL372naGIIOjL2a5EjNTo6\nBsenilYwSLBYTs1p1hdcr4Hn92Fo0xfwHfCVWfVZdbN5AdZxjU+WIRMSVx9xVdd4\nrVZi58bi4vOijLhd2dV232VujNCV8tbZYV89BiVJfQFj9twwZMn9BXFu4dK/EfnL\nDZyTWhUggrdU0X2boh1qy5tLVLkwrfEc1vZ3\n-----END CERTIFICATE-----");
        CertArray.add("-----BEGIN CERTIFICATE-----\nMIIDrzCCApegAwIBAgIQCDvgVpBCRrGhdWrJWZHHSjANBgkqhkiG9w0BAQUFADBh\nMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\nd3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBD\nQTAeFw0wNjExMTAwMDAwMDBaFw0zMTExMTAwMDAwMDBaMGExCzAJBgNVBAYTAlVT\nMRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5j\nb20xIDAeBgNVBAMTF0RpZ2lDZXJ0IEdsb2JhbCBSb290IENBMIIBIjANBgkqhkiG\n9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4jvhEXLeqKTTo1eqUKKPC3eQyaKl7hLOllsB\nCSDMAZOnTjC3U/dDxGkAV53ijSLdhwZAAIEJzs4bg7/fzTtxRuLWZscFs3YnFo97\nnh6Vfe63SKMI2tavegw5BmV/Sl0fvBf4q77uKNd0f3p4mVmFaG5cIzJLv07A6Fpt\n43C/dxC//AH2hdmoRBBYMql1GNXRor5H4idq9Joz+EkIYIvUX7Q6hL+hqkpMfT7P\nT19sdl6gSzeRntwi5m3OFBqOasv+zbMUZBfHWymeMr/y7vrTC0LUq7dBMtoM1O/4\ngdW7jVg/tRvoSSiicNoxBN33shbyTApOB6jtSj1etX+jkMOvJwIDAQABo2MwYTAO\nBgNVHQ8BAf8EBAMCAYYwDwYDVR0TAQH/BAUwAwEB/zAdBgNVHQ4EFgQUA95QNVbR\nTLtm8KPiGxvDl7I90VUwHwYDVR0jBBgwFoAUA95QNVbRTLtm8KPiGxvDl7I90VUw\nDQYJKoZIhvcNAQEFBQADggEBAMucN6pIExIK+t1EnE9SsPTfrgT1eXkIoyQY/Esr\nhMAtudXH/vTBH1jLuG2cenTnmCmrEbXjcKChzUyImZOMkXDiqw8cvpOp/2PV5Adg\n06O/nVsJ8dWO41P0jmP6P6fbtGbfYmbW0W5BjfIttep3Sp+dWOIrWcBAI+0tKIJF\nPnlUkiaY4IBIqDfv8NZ5YBberOgOzW6sRBc4L0na4UU+Krk2U886UAb3LujEV0ls\nYSEY1QSteDwsOoBrp+uvFRTp2InBuThs4pFsiv9kuXclVzDAGySj4dzp30d8tbQk\nCAUw7C29C79Fv1C5qfPrmAESrciIxpg0X40KPMbp1ZWVbd4=\n-----END CERTIFICATE-----");
        // Load the configured CA file if enabled, otherwise the first built-in root
        InputStream stream = null;
        try {
            // The switch and path are read once at class initialization; checkServerTrusted reads
            // both again on each call.
            stream = HsviewClientEnvironment_inside.getCaSwitch() > 0
                    && HsviewClientEnvironment_inside.getCaPath().length() > 0
                    ? new FileInputStream(HsviewClientEnvironment_inside.getCaPath())
                    : new ByteArrayInputStream(CertArray.get(0).getBytes());
            // A failure here is only printed, so class initialization still completes and rootCert
            // may stay null.
            rootCert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes whichever stream was opened, whether it is the file or the in-memory PEM.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The JVM runs this holder's initializer once, on the first access from getInstance.
     */
    private static class SingletonHolder {
        /**
         * The single instance is wrapped in a one-element array, the form that getInstance
         * returns.
         */
        private static TrustManager[] trustManager = new TrustManager[]{new TrustAllX509TrustManager_inside()};
    }
}
