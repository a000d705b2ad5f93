package br.gov.pi.tce.sagres.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Criptografia RC4 de textos, com a chave própria deste projeto.
 */
public class OperadorRC4 {

	private static final byte[] CHAVE = "GeradorChaveSagres".getBytes();

	/**
	 * Cifra ou decifra o texto: codec(codec(texto)) devolve o texto.
	 */
	public static String codec(String texto) throws Exception {
		Cipher rc4 = Cipher.getInstance("ARCFOUR");
		// RC4 XORs a key stream, so ENCRYPT_MODE also decrypts with the same key.
		rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CHAVE, "ARCFOUR"));
		// ISO-8859-1 maps each byte to one char, so cipher bytes survive the String.
		return new String(rc4.doFinal(texto.getBytes("ISO-8859-1")), "ISO-8859-1");
	}
}
