/*
 * Only getOAID here; the SDK's supplier also gives VAID and AAID.
 */
package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA OAID SDK's id supplier: the device ids it hands over. */
public interface IdSupplier {

    String getOAID();
}
