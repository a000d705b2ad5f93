package br.gov.pi.tce.sagres.utilssagres.geradorchave;

import br.gov.pi.tce.sagres.chave.ArquivoChave;
import br.gov.pi.tce.sagres.utils.GeradorArquivoBinario;
import br.gov.pi.tce.sagres.utils.OperadorRC4;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;

/**
 * Classe Main para geração do arquivo .EOF contendo a chave criptografada.
 * <p>
 * Caso seja necessário mudar o path da pasta instalador, terá que ser mudado
 * no método gerador.
 */
public class GerarChave {

	/**
	 * Método estático main que executa o método gerador.
	 *
	 */
	public static void main( String args[] ) {


		gerador();
	}

	/**
	 * Método gerador
	 * 
	 * Path da pasta instaladora deve estar correto para a geração correta do
	 * arquivo.
	 * 
	 */
	static void gerador() {
		
		StringBuffer redir = new StringBuffer();
		String pathApp = "C:\\dev\\instalador_Sagres_Eof";
		redir.append(pathApp);
		// The trailing separator lets a file name be appended to this path.
		redir.append(File.separator);
		
		/**** Informe o codigo do tribunal da chave ****/
		String codigoAudin = "888001";

		/**** Informe o ano da chave ****/
		int ano = 2022;

		/**** Informe o nome do arquivo eof ****/
		String nomeArquivo = new StringBuffer().append("Sagres").append(ano).append("I").append(codigoAudin).toString();

		
		String pathArquivo = redir.toString();

		 String chave = "";
		StringBuffer sbChave = new StringBuffer();
		// Fields are joined with no separators, so each keeps its width from padding; with these
		// values the key is "01888001202201202201/01/202100016051", 36 characters.
		sbChave.append( StringUtils.leftPad("1", 2, "0") );
		sbChave.append(codigoAudin);
		sbChave.append(ano);
		sbChave.append(StringUtils.leftPad("1", 2, "0"));
		sbChave.append(2022);
		sbChave.append("01/01/2021");
		sbChave.append(StringUtils.leftPad("1", 4, "0"));
		sbChave.append(6051);
		chave = sbChave.toString();

		/**
		 * Geração e criptografia da chave que irá no arquivo .eof.
		 *
		 */
		try {
			   // ISO-8859-1 turns each char up to U+00FF into one byte, so the array length
			   // matches the cipher text length.
			   byte[] chaveCriptografada = OperadorRC4.codec(chave).getBytes("ISO-8859-1");
			   
				ArquivoChave arquivoChave = new ArquivoChave(chaveCriptografada);
				
				// The directory must exist before the file is written into it.
				if (!pathExiste(pathArquivo)) {
					criar(pathArquivo);
				}
				File arquivo = GeradorArquivoBinario.gravaObjeto(pathArquivo, nomeArquivo, arquivoChave);

				FileInputStream inputArq = new FileInputStream(arquivo);
				int size = Integer.parseInt(String.valueOf(arquivo.length()));
				byte[] bytesArq = new byte[size];
				inputArq.read(bytesArq);
				inputArq.close();
				
				System.out.println("Sucesso na geração!!");
				
		} catch (final Exception e) {
			   // Any failure in the block, including directory or write errors, ends here with
			   // only this message.
			   System.err.println("Erro ao gerar chave");
		  }

	}

	// Cria o Diretório para o arquivo .EOF
	private static void criar(final String path) throws IOException {
		File diretorio = new File(path);
		diretorio.mkdirs();
	}

	// Verifica se existe o diretório de arquivos
	private static boolean pathExiste(final String path) {
		File diretorio = new File(path);
		if (diretorio.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
}
