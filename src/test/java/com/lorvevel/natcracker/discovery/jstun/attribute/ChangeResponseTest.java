/*
 * Checks that ChangeResponse turns the changed and mapped attributes into socket addresses. It
 * also checks that an out-of-range octet leaves those addresses null instead of failing
 * construction.
 */
package com.lorvevel.natcracker.discovery.jstun.attribute;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;

import com.lorvevel.natcracker.discovery.jstun.utils.Address;

public class ChangeResponseTest {

	@Test
	public void buildsFromTheAttributes() throws Exception {
		InetAddress local = InetAddress.getByName("127.0.0.1");
		ChangeResponse response = new ChangeResponse(new ChangedAddress(new Address(198, 51, 100, 7), 3479), local, 5000,
				new MappedAddress(new Address(203, 0, 113, 5), 40000));

		// Each attribute becomes an InetSocketAddress of its converted Address and port, and
		// toString shows only the mapped one.
		assertEquals(new InetSocketAddress(InetAddress.getByName("203.0.113.5"), 40000), response.getMappedAddress());
		assertEquals(40000, response.getMappedPort());
		assertEquals(new InetSocketAddress(InetAddress.getByName("198.51.100.7"), 3479), response.getChangedAddress());
		assertEquals(3479, response.getChangedPort());
		assertEquals("mapped:/203.0.113.5:40000", response.toString());
		assertFalse(response.isNoResponse());
		// The boolean constructor with true yields a response flagged as no response.
		assertTrue(new ChangeResponse(true).isNoResponse());
	}

	@Test
	public void conversionFailureIsPrintedNotThrown() throws Exception {
		InetAddress local = InetAddress.getByName("127.0.0.1");
		ChangeResponse response = new ChangeResponse(new ChangedAddress(new Address(198, 300, 100, 7), 3479), local, 5000,
				new MappedAddress(new Address(203, 0, 113, 5), 40000));

		// An invalid changed octet leaves both addresses null, so the mapped one is not converted
		// after that failure. The local address and port are still stored.
		assertNull(response.getChangedAddress());
		assertNull(response.getMappedAddress());
		assertEquals(local, response.localAddress);
		assertEquals(5000, response.localPort);

		response = new ChangeResponse(new ChangedAddress(new Address(198, 51, 100, 7), 3479), local, 5000,
				new MappedAddress(new Address(203, 0, 113, -1), 40000));
		// An invalid mapped octet leaves only the mapped address null, which shows the changed
		// address is converted first.
		assertNotNull(response.getChangedAddress());
		assertNull(response.getMappedAddress());
	}
}
