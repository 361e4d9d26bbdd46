/*
 * Holds nine public String fields that callers set and read directly, with no accessors or checks.
 * toString renders every field as name='value', so an unset field shows as 'null' in quotes; it is
 * the class's only behaviour.
 */
package com.lorreno.lcsdk.iot.response;

public class CM_TransferStreamUrlResponse {
  public String resource;

  public String ipv6Resource;

  public String quicResource;

  public String ipv6QuicResource;

  public String quicInternalResource;

  public String internalResource;

  public String tlsResource;

  public String ipv6TlsResource;

  public String region;

  @Override
  public String toString() {
    return "CM_TransferStreamUrlResponse{"
        + "resource='" + resource + '\''
        + ", ipv6Resource='" + ipv6Resource + '\''
        + ", quicResource='" + quicResource + '\''
        + ", ipv6QuicResource='" + ipv6QuicResource + '\''
        + ", quicInternalResource='" + quicInternalResource + '\''
        + ", internalResource='" + internalResource + '\''
        + ", tlsResource='" + tlsResource + '\''
        + ", ipv6TlsResource='" + ipv6TlsResource + '\''
        + ", region='" + region + '\''
        + '}';
  }
}
