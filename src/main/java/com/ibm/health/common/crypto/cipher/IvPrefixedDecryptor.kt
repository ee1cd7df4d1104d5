package com.ibm.health.common.crypto.cipher

/** Base class for decryptors that expects an IV prefix. */
public abstract class IvPrefixedDecryptor(ivLength: Int, authTagLength: Int) :
    BaseDecryptor(ivLength, authTagLength),
    IvDecryptor
