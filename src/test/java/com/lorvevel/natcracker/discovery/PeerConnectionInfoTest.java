/*
 * Checks that PeerConnectionInfo returns the public IP it was given. It also checks that it prints
 * both IPs, the device's toString form and the gateway type, which is set separately from the
 * device.
 */
package com.lorvevel.natcracker.discovery;

import static org.junit.Assert.*;

import java.net.InetAddress;

import org.junit.Test;

import com.lorvevel.natcracker.common.GatewayDevice;

public class PeerConnectionInfoTest {

	@Test
	public void holdsWhatDiscoveryFound() throws Exception {
		GatewayDevice device = GatewayDevice.createFromString("NAT|ENDPOINT_INDEPENDENT|HOST_DEPENDENT|RANDOM");
		PeerConnectionInfo info = new PeerConnectionInfo();
		info.setCftpPublicIp(InetAddress.getByName("203.0.113.5"));
		info.setCftpPrivateIp(InetAddress.getByName("127.0.0.1"));
		info.setNATDevice(device);
		info.setGatewayType(device.getGatewayType());

		assertEquals(InetAddress.getByName("203.0.113.5"), info.getPublicAddress());
		// Each InetAddress prints with a leading slash because it was created from a literal and
		// has no host name.
		assertEquals("PeerConnectionInfo [publicAddress=/203.0.113.5, privateAddress=/127.0.0.1, "
				+ "gatewayDevice=NAT=[MAP:E_I,FLT:H_D,PRED:R], gatewayType=NAT]", info.toString());
	}
}
