/*
 * Demonstrates the discovery types together. A STUN change response is built from changed and
 * mapped address attributes, and a gateway description string is parsed and printed in its three
 * text forms. Both then feed a PeerConnectionInfo, whose public IP comes from the response's
 * mapped address.
 */
import com.lorvevel.natcracker.common.GatewayDevice;
import com.lorvevel.natcracker.common.PortMappingTechnique;
import com.lorvevel.natcracker.common.TraversalStrategy;
import com.lorvevel.natcracker.discovery.PeerConnectionInfo;
import com.lorvevel.natcracker.discovery.jstun.attribute.ChangeResponse;
import com.lorvevel.natcracker.discovery.jstun.attribute.ChangedAddress;
import com.lorvevel.natcracker.discovery.jstun.attribute.MappedAddress;
import com.lorvevel.natcracker.discovery.jstun.utils.Address;

import java.net.InetAddress;

/**
 * Builds a STUN change response, reads a gateway description and describes a peer and a strategy.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		InetAddress local = InetAddress.getByName("127.0.0.1");
		ChangeResponse response = new ChangeResponse(new ChangedAddress(new Address(198, 51, 100, 7), 3479), local, 5000,
				new MappedAddress(new Address(203, 0, 113, 5), 40000));
		System.out.println(response + ", changed:" + response.getChangedAddress());

		// The string is the gateway type followed by the mapping, filtering and allocation
		// policies, separated by bars.
		GatewayDevice device = GatewayDevice.createFromString("NAT|PORT_DEPENDENT|HOST_DEPENDENT|PORT_PRESERVATION");
		System.out.println(device);
		System.out.println(device.shortString());
		System.out.println(device.toLongString());

		PeerConnectionInfo info = new PeerConnectionInfo();
		// getMappedAddress would be null if an octet were outside 0..255, but every octet here is
		// in range.
		info.setCftpPublicIp(response.getMappedAddress().getAddress());
		info.setCftpPrivateIp(local);
		info.setNATDevice(device);
		info.setGatewayType(device.getGatewayType());
		System.out.println(info);

		System.out.println(new TraversalStrategy(PortMappingTechnique.PREDICT_PRESERVATION, PortMappingTechnique.NONE, 0.8));
	}
}
