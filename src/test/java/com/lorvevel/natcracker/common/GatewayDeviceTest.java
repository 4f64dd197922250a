/*
 * Tests GatewayDevice's text forms, its export string and parsing back, its equality rules and
 * cloneAsNormalNat. Devices are built through a helper because a new GatewayDevice starts as a
 * UDP-blocking firewall, not a NAT. Every test checks exact strings, so a format change must be
 * mirrored here.
 */
package com.lorvevel.natcracker.common;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;

import org.junit.Test;

public class GatewayDeviceTest {

	/**
	 * Sets the type to NAT. Without that the device keeps its blocking-firewall type, and every
	 * text form collapses to UdpBlockingFirewall.
	 */
	private static GatewayDevice nat(PortMappingPolicy mapping, FilteringPolicy filtering, PortAllocationPolicy allocation) {
		GatewayDevice dev = new GatewayDevice();
		dev.setGatewayType(GatewayDevice.GatewayType.NAT);
		dev.setPortMappingPolicy(mapping);
		dev.setPortFilteringPolicy(filtering);
		dev.setPortAllocationPolicy(allocation);
		return dev;
	}

	@Test
	public void mainRoundTripsADefaultNat() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Captures standard output and restores it in finally, so a throwing main cannot leave
		// later tests printing into the buffer.
		System.setOut(new PrintStream(buffer, true));
		try {
			GatewayDevice.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// main prints a default NAT twice, first in export form and then in long form, each on its
		// own line.
		assertEquals("NAT|ENDPOINT_INDEPENDENT|ENDPOINT_INDEPENDENT|RANDOM" + System.lineSeparator()
				+ "Mapping: ENDPOINT_INDEPENDENT, Filtering:ENDPOINT_INDEPENDENT, Allocation:RANDOM" + System.lineSeparator(),
				buffer.toString());
	}

	@Test
	public void textForms() {
		GatewayDevice dev = nat(PortMappingPolicy.ENDPOINT_INDEPENDENT, FilteringPolicy.PORT_DEPENDENT, PortAllocationPolicy.PORT_CONTIGUITY);
		dev.setPortIncrement(2);
		// Policy names are shortened to the first letter of each underscore-separated word, and
		// the contiguity increment is appended as P=2.
		assertEquals("NAT=[MAP:E_I,FLT:P_D,PRED:P_C(P=2)]", dev.toString());
		assertEquals("NAT[M:E_I-F:P_D-P:P_C]", dev.shortString());
		assertEquals("Mapping: ENDPOINT_INDEPENDENT, Filtering:PORT_DEPENDENT, Allocation:PORT_CONTIGUITY(P=2)", dev.toLongString());
		assertEquals("ENDPOINT_INDEPENDENT:PORT_DEPENDENT:PORT_CONTIGUITY", dev.toCombination());
	}

	@Test
	public void textFormRules() {
		GatewayDevice blocked = new GatewayDevice();
		assertEquals("UdpBlockingFirewall", blocked.toString());
		assertEquals("UdpBlockingFirewall", blocked.shortString());
		assertEquals("UdpBlockingFirewall", blocked.toLongString());

		GatewayDevice dev = nat(PortMappingPolicy.PORT_DEPENDENT, FilteringPolicy.HOST_DEPENDENT, PortAllocationPolicy.PORT_PRESERVATION);
		dev.setPortIncrement(2);
		// With PORT_PRESERVATION, the increment set above is left out.
		assertEquals("NAT=[MAP:P_D,FLT:H_D,PRED:P_P]", dev.toString());
		// The Clashing part appears for this PORT_DEPENDENT mapping with PORT_PRESERVATION, and
		// disappears once mapping becomes HOST_DEPENDENT below.
		assertEquals("Mapping: PORT_DEPENDENT, Filtering:HOST_DEPENDENT, Allocation:PORT_PRESERVATION, Clashing:OPENS", dev.toLongString());
		dev.setPortMappingPolicy(PortMappingPolicy.HOST_DEPENDENT);
		assertEquals("Mapping: HOST_DEPENDENT, Filtering:HOST_DEPENDENT, Allocation:PORT_PRESERVATION", dev.toLongString());

		// Empty pieces from doubled, leading or trailing separators are skipped, and an empty name
		// shortens to an empty string.
		assertEquals("P_D", GatewayDevice.shorten("__PORT__DEPENDENT_", "_"));
		assertEquals("", GatewayDevice.shorten("", "_"));
	}

	@Test
	public void exportReadsBack() {
		GatewayDevice dev = nat(PortMappingPolicy.HOST_DEPENDENT, FilteringPolicy.PORT_DEPENDENT, PortAllocationPolicy.PORT_CONTIGUITY);
		assertEquals("NAT|HOST_DEPENDENT|PORT_DEPENDENT|PORT_CONTIGUITY", dev.export());
		GatewayDevice read = GatewayDevice.createFromString(dev.export());
		assertEquals(dev, read);
		assertEquals(dev.toLongString(), read.toLongString());
	}

	@Test
	public void exportAndReadRules() {
		GatewayDevice open = new GatewayDevice();
		open.setGatewayType(GatewayDevice.GatewayType.OpenInternet);
		// A non-NAT type exports just its name and parses back from it.
		assertEquals("OpenInternet", open.export());
		assertEquals(GatewayDevice.GatewayType.OpenInternet, GatewayDevice.createFromString("OpenInternet").getGatewayType());

		// An unknown type, empty input or unknown policy name each make createFromString return
		// null rather than throw.
		assertNull(GatewayDevice.createFromString("Router"));
		assertNull(GatewayDevice.createFromString(""));
		assertNull(GatewayDevice.createFromString("NAT|HOST_DEPENDENT|NOT_A_POLICY"));

		// Missing trailing fields take defaults: ENDPOINT_INDEPENDENT filtering and RANDOM
		// allocation.
		GatewayDevice partial = GatewayDevice.createFromString("NAT|PORT_DEPENDENT");
		assertEquals(PortMappingPolicy.PORT_DEPENDENT, partial.getPortMappingPolicy());
		assertEquals(FilteringPolicy.ENDPOINT_INDEPENDENT, partial.getPortFilteringPolicy());
		assertEquals(PortAllocationPolicy.RANDOM, partial.getPortAllocationPolicy());

		// Fields beyond the fourth are ignored, so the re-export drops them.
		GatewayDevice extra = GatewayDevice.createFromString("NAT|HOST_DEPENDENT|HOST_DEPENDENT|PORT_PRESERVATION|JUNK");
		assertEquals("NAT|HOST_DEPENDENT|HOST_DEPENDENT|PORT_PRESERVATION", extra.export());
	}

	@Test
	public void equalityRules() throws Exception {
		// Equality and hash use only the type and the three policies; clashing, increment, gateway
		// IP and multisession support are ignored.
		GatewayDevice a = nat(PortMappingPolicy.PORT_DEPENDENT, FilteringPolicy.PORT_DEPENDENT, PortAllocationPolicy.PORT_PRESERVATION);
		GatewayDevice b = nat(PortMappingPolicy.PORT_DEPENDENT, FilteringPolicy.PORT_DEPENDENT, PortAllocationPolicy.PORT_PRESERVATION);
		b.setPortClashingPolicy(ClashingPolicy.OVERRIDES);
		b.setPortIncrement(4);
		b.setGatewayIp(InetAddress.getByName("127.0.0.1"));
		b.setSHPMultisessionSupported(true);
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		b.setPortFilteringPolicy(FilteringPolicy.HOST_DEPENDENT);
		assertNotEquals(a, b);

		// Two UDP-blocked devices are equal whatever their policies, but changing the type breaks
		// equality.
		GatewayDevice blocked = new GatewayDevice();
		GatewayDevice other = new GatewayDevice();
		other.setPortAllocationPolicy(PortAllocationPolicy.PORT_CONTIGUITY);
		assertEquals(blocked, other);
		assertEquals(blocked.hashCode(), other.hashCode());
		assertTrue(blocked.isUDPBlocked());
		assertFalse(a.isUDPBlocked());
		other.setGatewayType(GatewayDevice.GatewayType.OpenInternet);
		assertNotEquals(blocked, other);
	}

	@Test
	public void cloneAsNormalNatKeepsOnlyThePolicies() throws Exception {
		GatewayDevice dev = nat(PortMappingPolicy.PORT_DEPENDENT, FilteringPolicy.HOST_DEPENDENT, PortAllocationPolicy.PORT_CONTIGUITY);
		dev.setGatewayType(GatewayDevice.GatewayType.OpenInternet);
		dev.setPortClashingPolicy(ClashingPolicy.OVERRIDES);
		dev.setPortIncrement(3);
		dev.setGatewayIp(InetAddress.getByName("127.0.0.1"));
		dev.setSHPMultisessionSupported(true);

		// The copy keeps the three policies but forces NAT type, OPENS clashing, a zero increment,
		// no gateway IP and no multisession support.
		GatewayDevice copy = dev.cloneAsNormalNat();
		assertEquals("NAT|PORT_DEPENDENT|HOST_DEPENDENT|PORT_CONTIGUITY", copy.export());
		assertEquals(ClashingPolicy.OPENS, copy.getClashingPolicy());
		assertEquals(0, copy.getPortIncrement());
		assertNull(copy.getGatewayIp());
		assertFalse(copy.isSHPMultisession());
	}
}
