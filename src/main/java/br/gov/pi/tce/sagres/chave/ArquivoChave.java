package br.gov.pi.tce.sagres.chave;

import java.io.Serializable;

/**
 * Conteúdo do arquivo .EOF: a chave criptografada.
 */
public class ArquivoChave implements Serializable {

	/**
	 * Changing this value breaks reading .eof files written with the old one.
	 */
	private static final long serialVersionUID = 1L;

	private final byte[] chave;

	public ArquivoChave(byte[] chave) {
		this.chave = chave;
	}
}
