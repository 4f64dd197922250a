/*
 * Holds what discovery learned about one peer: its public and private addresses, the gateway
 * device and the gateway type. Fields start null and are filled through setters in any order;
 * getters and toString read them back without checks, so a getter returns null until its setter
 * has run.
 */
package com.lorvevel.natcracker.discovery;

import com.lorvevel.natcracker.common.GatewayDevice;

import java.net.InetAddress;

public class PeerConnectionInfo {

	private InetAddress publicAddress;
	private InetAddress privateAddress;
	private GatewayDevice gatewayDevice;
	private GatewayDevice.GatewayType gatewayType;

	public PeerConnectionInfo() {
	}

	/**
	 * Setter names differ from the fields they write; this one sets publicAddress.
	 */
	public void setCftpPublicIp(InetAddress cftpPublicIp) {
		this.publicAddress = cftpPublicIp;
	}

	public void setCftpPrivateIp(InetAddress cftpPrivateIp) {
		this.privateAddress = cftpPrivateIp;
	}

	public void setNATDevice(GatewayDevice natDevice) {
		this.gatewayDevice = natDevice;
	}

	public void setGatewayType(GatewayDevice.GatewayType natType) {
		this.gatewayType = natType;
	}

	public GatewayDevice getGatewayDevice() {
		return gatewayDevice;
	}

	public InetAddress getPublicAddress() {
		return publicAddress;
	}
	
	public GatewayDevice.GatewayType getGatewayType() {
		return gatewayType;
	}

	@Override
	public String toString() {
		return "PeerConnectionInfo [publicAddress=" + publicAddress
				+ ", privateAddress=" + privateAddress + ", gatewayDevice="
				+ gatewayDevice + ", gatewayType=" + gatewayType + "]";
	}
}
