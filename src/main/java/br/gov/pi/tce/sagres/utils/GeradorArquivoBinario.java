package br.gov.pi.tce.sagres.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/**
 * Grava objetos serializados em arquivos binários.
 */
public class GeradorArquivoBinario {

	/**
	 * Grava o objeto no arquivo nome.eof da pasta path e devolve o arquivo.
	 */
	public static File gravaObjeto(String path, String nome, Object objeto) throws Exception {
		File arquivo = new File(path, nome + ".eof");
		// Try-with-resources closes the stream even when writeObject fails; an existing file is
		// overwritten.
		try (ObjectOutputStream saida = new ObjectOutputStream(new FileOutputStream(arquivo))) {
			saida.writeObject(objeto);
		}
		return arquivo;
	}
}
