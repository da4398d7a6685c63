package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA OAID SDK's callback, called once the ids are known. */
public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
