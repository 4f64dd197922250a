/*
 * Checks that each STUN response code is its request code plus 0x0100 and each error response code
 * is the request code plus 0x0110. It also checks that both parsing exceptions are subtypes of
 * their general exception and carry the message through.
 */
package com.lorvevel.natcracker.discovery.jstun.header;

import static org.junit.Assert.*;

import org.junit.Test;

import com.lorvevel.natcracker.discovery.jstun.attribute.MessageAttributeException;
import com.lorvevel.natcracker.discovery.jstun.attribute.MessageAttributeParsingException;

public class MessageHeaderInterfaceTest {

	@Test
	public void codesAndExceptionTypes() {
		assertEquals(MessageHeaderInterface.BINDINGREQUEST + 0x0100, MessageHeaderInterface.BINDINGRESPONSE);
		assertEquals(MessageHeaderInterface.BINDINGREQUEST + 0x0110, MessageHeaderInterface.BINDINGERRORRESPONSE);
		assertEquals(MessageHeaderInterface.SHAREDSECRETREQUEST + 0x0100, MessageHeaderInterface.SHAREDSECRETRESPONSE);
		assertEquals(MessageHeaderInterface.SHAREDSECRETREQUEST + 0x0110, MessageHeaderInterface.SHAREDSECRETERRORRESPONSE);

		// Throwing the subclass and catching it by the supertype proves the subclass relation at
		// run time.
		try {
			throw new MessageHeaderParsingException("header");
		} catch (MessageHeaderException e) {
			assertEquals("header", e.getMessage());
		}
		try {
			throw new MessageAttributeParsingException("attribute");
		} catch (MessageAttributeException e) {
			assertEquals("attribute", e.getMessage());
		}
	}
}
