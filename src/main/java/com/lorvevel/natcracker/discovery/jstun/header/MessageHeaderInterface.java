/*
 * Names the six header message kinds twice, as an enum and as int codes; each response code is its
 * request code plus 0x0100, each error response plus 0x0110.
 */
package com.lorvevel.natcracker.discovery.jstun.header;

public interface MessageHeaderInterface
{		
	public enum MessageHeaderType {BindingRequest, BindingResponse, BindingErrorResponse, SharedSecretRequest, SharedSecretResponse, SharedSecretErrorResponse};                                            	
	public static final int BINDINGREQUEST = 0x0001, BINDINGRESPONSE = 0x0101, BINDINGERRORRESPONSE = 0x0111;
	public static final int SHAREDSECRETREQUEST = 0x0002, SHAREDSECRETRESPONSE = 0x0102, SHAREDSECRETERRORRESPONSE = 0x0112;
}
