/*
 * Holds a signature string and a name string behind plain getters and setters, with no checks.
 */
package com.teldatro.model.train;

/*
* 腾讯云互动课堂Tls签名
*/
public class TlsSignBean { 
	
	private String sig;
	
	private String tlsName;

	public String getSig() {
		return sig;
	}

	public void setSig(String sig) {
		this.sig = sig;
	}

	public String getTlsName() {
		return tlsName;
	}

	public void setTlsName(String tlsName) {
		this.tlsName = tlsName;
	}
}
