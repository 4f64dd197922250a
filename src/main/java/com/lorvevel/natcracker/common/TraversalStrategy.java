/*
 * Pairs the port mapping technique chosen for the uploader with the one chosen for the downloader,
 * along with port-scan flags, whether a connection is possible and an estimated success
 * probability. The three-argument constructor sets the techniques and probability and leaves
 * canConnect true. The boolean constructor keeps both techniques at NONE and sets the probability
 * to 0. Equality and hashing look only at the two techniques.
 */
package com.lorvevel.natcracker.common;

/**
 * Wrapper for the strategy to establish a connection between an uploader and
 * a downloader.
 * 
 */
public class TraversalStrategy {

	private PortMappingTechnique uploaderStrategy = PortMappingTechnique.NONE;
	private PortMappingTechnique downloaderStrategy = PortMappingTechnique.NONE;
	private boolean portScanDownloader = false;
	private boolean portScanUploader = false;
	/**
	 * Stays true unless the boolean constructor sets it false.
	 */
	private boolean canConnect = true;
	private double successProbability = 1;

	public TraversalStrategy(PortMappingTechnique uploaderStrategy,  PortMappingTechnique downloaderStrategy, double successProbability) {
		this.uploaderStrategy = uploaderStrategy;
		this.downloaderStrategy = downloaderStrategy;
		this.successProbability = successProbability;
	}


	/**
	 * The probability is 0 even when canConnect is true; only setSuccessProbability changes it
	 * afterwards.
	 */
	public TraversalStrategy(boolean canConnect) {
		this.canConnect = canConnect;
		this.successProbability = 0;
	}

	public PortMappingTechnique getUploaderStrategy() {
		return this.uploaderStrategy;
	}

	public PortMappingTechnique getDownloaderStrategy() {
		return this.downloaderStrategy;
	}

	public boolean canConnect() {
		return this.canConnect;
	}

	/**
	 * Leaves out the port-scan flags and the probability.
	 */
	public String toString() {
		return "CanConnect:" + this.canConnect + ",UP:" + uploaderStrategy + ",DW:" + downloaderStrategy;
	}


	public boolean isPortScanDownloader() {
		return portScanDownloader;
	}


	public void setPortScanDownloader(boolean portScanDownloader) {
		this.portScanDownloader = portScanDownloader;
	}


	public boolean isPortScanUploader() {
		return portScanUploader;
	}


	public void setPortScanUploader(boolean portScanUploader) {
		this.portScanUploader = portScanUploader;
	}


	public double getSuccessProbability() {
		return successProbability;
	}


	public void setSuccessProbability(double successProbability) {
		this.successProbability = successProbability;
	}

	/**
	 * Hashes the same two techniques that equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((downloaderStrategy == null) ? 0 : downloaderStrategy.hashCode());
		result = prime * result
				+ ((uploaderStrategy == null) ? 0 : uploaderStrategy.hashCode());
		return result;
	}

	/**
	 * Strategies with the same techniques are equal even when canConnect, port-scan flags or
	 * probability differ, so new TraversalStrategy(false) equals new TraversalStrategy(true).
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TraversalStrategy other = (TraversalStrategy) obj;
		if (downloaderStrategy == null) {
			if (other.downloaderStrategy != null)
				return false;
		} else if (!downloaderStrategy.equals(other.downloaderStrategy))
			return false;
		if (uploaderStrategy == null) {
			if (other.uploaderStrategy != null)
				return false;
		} else if (!uploaderStrategy.equals(other.uploaderStrategy))
			return false;
		return true;
	}
}
