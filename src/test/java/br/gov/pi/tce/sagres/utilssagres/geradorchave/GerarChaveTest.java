/*
 * Tests that GerarChave.main writes the expected key file into a fixed folder, and that it prints
 * an error instead when that folder path is already a plain file. The cleanup method removes both
 * after each test.
 */
package br.gov.pi.tce.sagres.utilssagres.geradorchave;

import static org.junit.Assert.*;

import br.gov.pi.tce.sagres.chave.ArquivoChave;
import br.gov.pi.tce.sagres.utils.OperadorRC4;
import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

public class GerarChaveTest {

	private final File pasta = new File("C:\\dev\\instalador_Sagres_Eof");
	private final File arquivo = new File(pasta, "Sagres2022I888001.eof");

	@After
	public void limpar() {
		// The file goes first because File.delete fails on a directory that still has contents.
		arquivo.delete();
		pasta.delete();
	}

	@Test
	public void geraArquivoComChaveCriptografada() throws Exception {
		GerarChave.main(new String[0]);
		String chave = "01888001202201202201/01/202100016051";
		byte[] cifrada = OperadorRC4.codec(chave).getBytes("ISO-8859-1");
		assertFalse(Arrays.equals(chave.getBytes("ISO-8859-1"), cifrada));
		assertEquals(chave, OperadorRC4.codec(new String(cifrada, "ISO-8859-1")));
		ByteArrayOutputStream esperado = new ByteArrayOutputStream();
		// The file must equal, byte for byte, a serialized ArquivoChave that holds the cipher
		// bytes.
		new ObjectOutputStream(esperado).writeObject(new ArquivoChave(cifrada));
		assertArrayEquals(esperado.toByteArray(), Files.readAllBytes(arquivo.toPath()));
	}

	@Test
	public void avisaErroQuandoPastaEArquivo() throws Exception {
		// A plain file at the folder path blocks creating the folder.
		pasta.createNewFile();
		ByteArrayOutputStream erro = new ByteArrayOutputStream();
		PrintStream original = System.err;
		System.setErr(new PrintStream(erro));
		try {
			GerarChave.main(new String[0]);
		} finally {
			// The finally block restores System.err even if main throws.
			System.setErr(original);
		}
		assertTrue(erro.toString().contains("Erro ao gerar chave"));
		assertFalse(arquivo.exists());
	}
}
