/*
 * Describes one gateway as a connectivity type and, when that type is NAT, its mapping, filtering
 * and port allocation policies plus a port increment, clashing policy, public address and
 * multisession flag. The policies only matter for the NAT type: the string forms, export, equals
 * and hashCode fall back to the type alone for any other type. export and createFromString form a
 * pipe-separated round trip of the type and the three policies, and main exercises it. The port
 * increment, clashing policy, address and multisession flag take no part in equality, hashing or
 * export.
 */
package com.lorvevel.natcracker.common;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.StringTokenizer;

/**
 * Gateway device and its approximated NAT behaviour.
 * 
 */
public class GatewayDevice implements Serializable {

	private static final long serialVersionUID = -7946945601070132185L;

	/**
	 * Coarse classification; only NAT brings the policy fields into equality, hashing and the
	 * detailed strings.
	 */
	public static enum GatewayType {
		OpenInternet, NAT, UdpBlockingFirewall
	}

	/**
	 * A new device starts as UdpBlockingFirewall, so isUDPBlocked is true and every string form
	 * prints only the type name until setGatewayType changes it.
	 */
	public GatewayDevice() {
	     gatewayType = GatewayType.UdpBlockingFirewall;        
	        portAllocationPolicy = PortAllocationPolicy.RANDOM;
	        portMappingPolicy = PortMappingPolicy.ENDPOINT_INDEPENDENT;
		portFilteringPolicy = FilteringPolicy.ENDPOINT_INDEPENDENT;
		clashingPolicy = ClashingPolicy.OPENS;
	}

	/**
	 * These null initializers run before the constructor body, so a new instance holds the
	 * constructor's defaults, not null.
	 */
	private GatewayType gatewayType = null;

	/**
	 * The increment P of the PORT_CONTIGUITY pattern; it is printed only when allocation is
	 * PORT_CONTIGUITY and is left out of equals, hashCode and export.
	 */
	private int portIncrement = 0;
	
	/**
	 * Reached only through setGatewayIp and getGatewayIp; it is neither exported nor compared.
	 */
	private InetAddress publicAddress = null;
	
	/**
	 * False by default, set through setSHPMultisessionSupported and not carried over by
	 * cloneAsNormalNat.
	 */
	private boolean isSHPMultisession;

	/**
     * @return the portIncrement
     */
    public int getPortIncrement() {
        return portIncrement;
    }

    /**
     * @param portIncrement the portIncrement to set
     */
    public void setPortIncrement(int portIncrement) {
        this.portIncrement = portIncrement;
    }

    /**
	 * Specifies how the Gateway Internet Device assigns specific ports to
	 * internal hosts.
	 */
	private PortAllocationPolicy portAllocationPolicy = null;

	/**
	 * Specifies how the Gateway Internet Device maps internal ip:port pairs to
	 * the external interface.
	 */
	private PortMappingPolicy portMappingPolicy  = null;

	/**
	 * Specifies which incoming packets the Gateway Internet Device forwards to
	 * a mapped internal endpoint.
	 */
	private FilteringPolicy portFilteringPolicy  = null;

	/**
	 * Specifies how the Gateway Internet Device will forward incoming packets
	 * to an internal host if the AllocationPolicy is PortPreservation AND the
	 * MappingPolicy is PortDependent and the packet does not match the exact
	 * mapping: either it opens a new mapping, or it forwards the packet to the
	 * previously mapped client regardless of its different source port.
	 * 
	 */
	private ClashingPolicy clashingPolicy = null;

	public PortAllocationPolicy getPortAllocationPolicy() {
		return portAllocationPolicy;
	}

	public void setPortAllocationPolicy(PortAllocationPolicy portAllocationPolicy) {
		this.portAllocationPolicy = portAllocationPolicy;
	}

	public PortMappingPolicy getPortMappingPolicy() {
		return portMappingPolicy;
	}

	public void setPortMappingPolicy(PortMappingPolicy portMappingPolicy) {
		this.portMappingPolicy = portMappingPolicy;
	}

	public FilteringPolicy getPortFilteringPolicy() {
		return portFilteringPolicy;
	}

	public void setPortFilteringPolicy(FilteringPolicy portFilteringPolicy) {
		this.portFilteringPolicy = portFilteringPolicy;
	}

	public ClashingPolicy getClashingPolicy() {
		return this.clashingPolicy;
	}

	public void setPortClashingPolicy(ClashingPolicy clashingPolicy) {
		this.clashingPolicy = clashingPolicy;
	}

	/**
	 * Joins the three policy names with colons whatever the gateway type, e.g.
	 * "PORT_DEPENDENT:HOST_DEPENDENT:RANDOM"; all three policies must be non-null.
	 */
	public String toCombination() {
		return this.portMappingPolicy.toString() + ":" + this.portFilteringPolicy.toString() + ":"
				+ this.portAllocationPolicy.toString();
	}

	/**
	 * For NAT, contiguity adds the increment, e.g. "(P=2)", and the clashing policy is appended
	 * only for PORT_PRESERVATION allocation with PORT_DEPENDENT mapping, the one combination the
	 * clashing field describes.
	 */
	public String toLongString() {
		if (gatewayType != GatewayType.NAT)
			return gatewayType.name();

		return "Mapping: " + this.portMappingPolicy.toString() + ", "
				+ "Filtering:" + this.portFilteringPolicy.toString() + ", "
				+ "Allocation:" + this.portAllocationPolicy.toString()
				+ (this.portAllocationPolicy == PortAllocationPolicy.PORT_CONTIGUITY ? ("(P="+portIncrement+")") : "")
				+ ((this.portAllocationPolicy == PortAllocationPolicy.PORT_PRESERVATION && this.portMappingPolicy == PortMappingPolicy.PORT_DEPENDENT) ? (", " + "Clashing:" + this.clashingPolicy.toString())
						: "");
	}

	/**
	 * Abbreviates each policy with shorten, e.g. "NAT=[MAP:P_D,FLT:E_I,PRED:P_C(P=2)]" for
	 * port-dependent mapping, endpoint-independent filtering and contiguity with increment 2.
	 */
	public String toString() {
		if (gatewayType != GatewayType.NAT)
			return gatewayType.name();

		return this.gatewayType + "=[MAP:" + shorten(this.portMappingPolicy.toString(), "_") + ","
				+ "FLT:" + shorten(this.portFilteringPolicy.toString(), "_") + "," + "PRED:"
				+ shorten(this.portAllocationPolicy.toString(), "_")
				+ (this.portAllocationPolicy == PortAllocationPolicy.PORT_CONTIGUITY ? ("(P="+portIncrement+")") : "") + "]";
	}

	/**
	 * Same abbreviations as toString but dash-separated and without the increment, e.g.
	 * "NAT[M:E_I-F:E_I-P:R]" for the default policies.
	 */
	public String shortString() {
		if (gatewayType != GatewayType.NAT)
			return gatewayType.name();

		return this.gatewayType + "[M:" + shorten(this.portMappingPolicy.toString(), "_") + "-"
				+ "F:" + shorten(this.portFilteringPolicy.toString(), "_") + "-" + "P:"
				+ shorten(this.portAllocationPolicy.toString(), "_") + "]";
	}

	/**
	 * Shortens sections of a string, separated by a delimiter
	 * 
	 * @param str
	 *            String to shorten the sections
	 * @param del
	 *            The delimiter
	 * @return A string which has its delimited sections shortened
	 */
	public static String shorten(String str, String del) {
		// StringTokenizer never returns empty tokens, so each token has a first character;
		// "PORT_DEPENDENT" becomes "P_D" and an empty string becomes "".
		StringTokenizer tokenizer = new StringTokenizer(str, del);
		String resStr = "";
		while (tokenizer.hasMoreTokens()) {
			String tokString = tokenizer.nextToken();
			resStr += tokString.substring(0, 1);
			// The delimiter goes only between tokens, so the result has no trailing "_".
			if (tokenizer.hasMoreTokens())
				resStr += del;
		}
		return resStr;
	}

	public GatewayType getGatewayType() {
		return gatewayType;
	}

	public void setGatewayType(GatewayType gatewayType) {
		this.gatewayType = gatewayType;
	}

	public boolean isUDPBlocked() {
		// Only the UdpBlockingFirewall type counts as blocked; OpenInternet and NAT both give
		// false.
		if (gatewayType == GatewayType.UdpBlockingFirewall) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((gatewayType == null) ? 0 : gatewayType.hashCode());
		// Policies enter the hash only for NAT, matching equals, which ignores them for other
		// types, so equal devices hash alike.
		if (gatewayType != null && gatewayType.equals(GatewayType.NAT)) {
			result = prime * result + ((portFilteringPolicy == null) ? 0 : portFilteringPolicy.hashCode());
			result = prime * result + ((portMappingPolicy == null) ? 0 : portMappingPolicy.hashCode());
			result = prime * result + ((portAllocationPolicy == null) ? 0 : portAllocationPolicy.hashCode());
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GatewayDevice other = (GatewayDevice) obj;
		if (gatewayType == null) {
			if (other.gatewayType != null)
				return false;
		} else if (!gatewayType.equals(other.gatewayType))
			return false;
		// Two devices of the same non-NAT type are equal whatever their policy fields hold.
		if (!gatewayType.equals(GatewayType.NAT) && gatewayType.equals(other.gatewayType))
			return true;
		if (portFilteringPolicy == null) {
			if (other.portFilteringPolicy != null)
				return false;
		} else if (!portFilteringPolicy.equals(other.portFilteringPolicy))
			return false;
		if (portMappingPolicy == null) {
			if (other.portMappingPolicy != null)
				return false;
		} else if (!portMappingPolicy.equals(other.portMappingPolicy))
			return false;
		if (portAllocationPolicy == null) {
			if (other.portAllocationPolicy != null)
				return false;
		} else if (!portAllocationPolicy.equals(other.portAllocationPolicy))
			return false;
		return true;
	}

	public void setGatewayIp(InetAddress publicAddress) {
		this.publicAddress = publicAddress;
	}

	public InetAddress getGatewayIp() {
		return publicAddress;
	}
	
	
    /**
     * Builds a fresh device of type NAT with this device's three policies; the port increment,
     * clashing policy, address and multisession flag keep the defaults 0, OPENS, null and false.
     */
    public GatewayDevice cloneAsNormalNat() throws CloneNotSupportedException{
        GatewayDevice gtw = new GatewayDevice();
        
        gtw.setGatewayType(GatewayDevice.GatewayType.NAT);
        gtw.setPortAllocationPolicy(this.getPortAllocationPolicy());
        gtw.setPortFilteringPolicy(this.getPortFilteringPolicy());
        gtw.setPortMappingPolicy(this.getPortMappingPolicy());
        
        return gtw;
}
	
	/**
	 * Writes the type name, then for NAT the mapping, filtering and allocation names joined by
	 * "|", e.g. "NAT|PORT_DEPENDENT|HOST_DEPENDENT|RANDOM"; other types export as the name alone.
	 */
	public String export() {
		StringBuilder builder = new StringBuilder();
		builder.append(gatewayType);
		
		if(gatewayType == GatewayType.NAT) {
		    builder.append("|"+portMappingPolicy.toString()+"|"+portFilteringPolicy.toString()+"|"+portAllocationPolicy.toString());
		}
		return builder.toString();
	}
	
	public static GatewayDevice createFromString(String description) {
		// The first token is the type, and later tokens are read by position as mapping, filtering
		// and allocation.
		StringTokenizer tokenizer = new StringTokenizer(description,"|\\s");
		String str = null;
		int i = 1;
		GatewayDevice dev = new GatewayDevice();
		
		try {
			// An empty description makes nextToken throw and an unknown name makes valueOf throw;
			// both reach the catch, so the method returns null.
			GatewayType type = GatewayType.valueOf(tokenizer.nextToken());
			dev.setGatewayType(type);
			// With the type alone, e.g. "NAT", the device keeps the constructor's policies
			// (ENDPOINT_INDEPENDENT, ENDPOINT_INDEPENDENT, RANDOM).
			if(tokenizer.countTokens() >= 1) {
				while( tokenizer.hasMoreTokens() ) {
					str = tokenizer.nextToken();
					// i counts policy tokens from 1; tokens past the third match no case and are
					// ignored, and a missing allocation token leaves RANDOM in place.
					switch(i) {
					case 1:
						dev.setPortMappingPolicy(PortMappingPolicy.valueOf(str));
						break;
					case 2:
						dev.setPortFilteringPolicy(FilteringPolicy.valueOf(str));
						break;
					case 3:
						dev.setPortAllocationPolicy(PortAllocationPolicy.valueOf(str));
						break;
					}
					i++;
				}
			} else {
				return dev;
			}
		} catch(Exception e) {
			dev = null;
		}
		
		return dev;
	}
	
	/**
	 * A default device switched to NAT exports as
	 * "NAT|ENDPOINT_INDEPENDENT|ENDPOINT_INDEPENDENT|RANDOM", which is parsed back and printed in
	 * long form.
	 */
	public static void main(String[] args) {
		GatewayDevice dev = new GatewayDevice();
		dev.setGatewayType(GatewayType.NAT);
		String exp = dev.export();
		System.out.println(exp);
		GatewayDevice imp = createFromString(exp);
		System.out.println(imp.toLongString());
	}
	
   public void setSHPMultisessionSupported(boolean isSHPMultisession) {
        this.isSHPMultisession = isSHPMultisession;
    }

    public boolean isSHPMultisession() {
        return isSHPMultisession;
    }

}
