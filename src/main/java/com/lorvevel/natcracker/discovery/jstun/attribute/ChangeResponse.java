/*
 * Carries the outcome of one probe: the local socket the request left from, and the mapped and
 * changed addresses reported back, or a flag marking that no answer came. One constructor builds
 * the no-response case, the other copies the reported attributes into socket addresses.
 */
package com.lorvevel.natcracker.discovery.jstun.attribute;

import com.lorvevel.natcracker.discovery.jstun.utils.UtilityException;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

public class ChangeResponse
{
	public InetAddress localAddress;
	public int localPort;

    public InetSocketAddress mappedAddress;
    
    public InetSocketAddress changedAddress;
    
    boolean noResponse = false;

    public ChangeResponse(boolean noResponse){
    	this.noResponse = noResponse;
    }
    
	public ChangeResponse(ChangedAddress changedAddress, InetAddress localAddress, int localPort, MappedAddress mappedAddress) {
		// Both addresses are built in one try block, so a failure on the changed address also
		// skips the mapped one; the stack trace is printed, construction continues, and failed
		// fields stay null.
		try {
			this.changedAddress = new InetSocketAddress (changedAddress.getAddress().getInetAddress() , changedAddress.getPort());
			this.mappedAddress = new InetSocketAddress (mappedAddress.getAddress().getInetAddress(), mappedAddress.getPort());
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (UtilityException e) {
			e.printStackTrace();
		}
		
		this.localAddress = localAddress;
		this.localPort = localPort;
	}
	
	public InetSocketAddress getMappedAddress(){ 
		return mappedAddress;
	}
	
	public int getMappedPort(){
		return mappedAddress.getPort();
	}
	
	public InetSocketAddress getChangedAddress(){
		return changedAddress;
	}
	
	public int getChangedPort(){
		return changedAddress.getPort();
	}
	
	public void setNoResponse(){
		this.noResponse = true;
	}
	
	public boolean isNoResponse(){
		return this.noResponse;
	}	 
	
	@Override
	public String toString(){
		return "mapped:" + mappedAddress;
	}
}
