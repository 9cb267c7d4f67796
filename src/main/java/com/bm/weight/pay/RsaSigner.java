/*
 * Signs a string with a Base64-encoded PKCS#8 RSA private key. The key is decoded with Base642 and
 * turned into a PrivateKey by KeyFactory. The UTF-8 bytes of the content are signed with the
 * java.security.Signature algorithm named by SIGN_ALGORITHM, and the signature is returned
 * Base64-encoded.
 */
package com.bm.weight.pay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
	
  private static final String ALGORITHM = "RSA";
  private static final String SIGN_ALGORITHM = ""; 
  private static final String CHARSET = "UTF-8";
 
  public static String sign(String content, String privateKey) {
      try {
          PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec( 
              Base642.decode(privateKey)); 
          KeyFactory keyf = KeyFactory.getInstance(ALGORITHM); 
          PrivateKey priKey = keyf.generatePrivate(priPKCS8); 

          java.security.Signature signature = java.security.Signature
              .getInstance(SIGN_ALGORITHM);

          signature.initSign(priKey);
          signature.update(content.getBytes(CHARSET));

          byte[] signed = signature.sign(); 
          
          return Base642.encode(signed);
      } catch (Exception e) {
          e.printStackTrace();
      }
      
      // Any failure, such as undecodable key text or an unknown algorithm name, is printed and
      // turned into a null return instead of an exception.
      return null;
  }

}
