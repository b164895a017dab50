/*
 * Stands in for a printer by writing each page of a Pageable or Printable document as a PNG image
 * and a stream document's bytes as a .txt file, never reaching a device; service attributes,
 * listeners and UI are empty or ignored.
 */
package calculadora;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

/**
 * Stand-in for a printer (not part of the program): these machines have none. Each page of a
 * Pageable or Printable document becomes a PNG file, and the bytes of a stream document a .txt
 * file, in the folder named by the system property impressora.pasta (default: the temp folder).
 */
public class ImpressoraSimulada implements PrintService {
	private static final DocFlavor[] FORMATOS = { DocFlavor.SERVICE_FORMATTED.PAGEABLE,
			DocFlavor.SERVICE_FORMATTED.PRINTABLE, DocFlavor.INPUT_STREAM.AUTOSENSE };

	public String getName() {
		return "Impressora simulada";
	}

	public DocPrintJob createPrintJob() {
		return new Trabalho();
	}

	public DocFlavor[] getSupportedDocFlavors() {
		return FORMATOS.clone();
	}

	public boolean isDocFlavorSupported(DocFlavor flavor) {
		for (DocFlavor f : FORMATOS) {
			if (f.equals(flavor)) {
				return true;
			}
		}
		return false;
	}

	public PrintServiceAttributeSet getAttributes() {
		return new HashPrintServiceAttributeSet();
	}

	/**
	 * Every attribute category gives null here and getAttributes gives an empty set, so callers
	 * querying printer name, media or status learn nothing.
	 */
	public <T extends PrintServiceAttribute> T getAttribute(Class<T> categoria) {
		return null;
	}

	public Class<?>[] getSupportedAttributeCategories() {
		return new Class<?>[0];
	}

	public boolean isAttributeCategorySupported(Class<? extends Attribute> categoria) {
		return false;
	}

	public Object getDefaultAttributeValue(Class<? extends Attribute> categoria) {
		return null;
	}

	public Object getSupportedAttributeValues(Class<? extends Attribute> categoria, DocFlavor flavor, AttributeSet atributos) {
		return null;
	}

	public boolean isAttributeValueSupported(Attribute atributo, DocFlavor flavor, AttributeSet atributos) {
		return false;
	}

	public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet atributos) {
		return null;
	}

	public ServiceUIFactory getServiceUIFactory() {
		return null;
	}

	public void addPrintServiceAttributeListener(PrintServiceAttributeListener ouvinte) {
	}

	public void removePrintServiceAttributeListener(PrintServiceAttributeListener ouvinte) {
	}

	private static File novoArquivo(String extensao) throws IOException {
		File pasta = new File(System.getProperty("impressora.pasta", System.getProperty("java.io.tmpdir")));
		return File.createTempFile("impressao", extensao, pasta);
	}

	/** Um trabalho de impressao: grava o documento nos arquivos da impressora simulada. */
	private class Trabalho implements DocPrintJob {

		public PrintService getPrintService() {
			return ImpressoraSimulada.this;
		}

		public PrintJobAttributeSet getAttributes() {
			return new HashPrintJobAttributeSet();
		}

		/**
		 * Job listeners are dropped, so no PrintJobEvent is ever delivered, unlike a real job that
		 * reports completion or failure.
		 */
		public void addPrintJobListener(PrintJobListener ouvinte) {
		}

		public void removePrintJobListener(PrintJobListener ouvinte) {
		}

		public void addPrintJobAttributeListener(PrintJobAttributeListener ouvinte, PrintJobAttributeSet atributos) {
		}

		public void removePrintJobAttributeListener(PrintJobAttributeListener ouvinte) {
		}

		/**
		 * The request attributes are ignored, so requested copies, page ranges or media have no
		 * effect on what is written.
		 */
		public void print(Doc documento, PrintRequestAttributeSet atributos) throws PrintException {
			if (!isDocFlavorSupported(documento.getDocFlavor())) {
				throw new PrintException("Formato nao suportado: " + documento.getDocFlavor());
			}
			try {
				Object dados = documento.getPrintData();
				if (dados instanceof InputStream) {
					gravarTexto(documento.getStreamForBytes());
				} else {
					gravarPaginas(dados);
				}
			} catch (IOException e) {
				throw new PrintException(e);
			} catch (PrinterException e) {
				throw new PrintException(e);
			}
		}

		private void gravarTexto(InputStream entrada) throws IOException {
			OutputStream saida = new FileOutputStream(novoArquivo(".txt"));
			try {
				byte[] bloco = new byte[4096];
				for (int n = entrada.read(bloco); n > 0; n = entrada.read(bloco)) {
					saida.write(bloco, 0, n);
				}
			} finally {
				saida.close();
			}
		}

		/** Desenha cada pagina numa imagem branca, ate a que o documento diz nao existir. */
		private void gravarPaginas(Object dados) throws IOException, PrinterException {
			for (int i = 0;; i++) {
				Printable pintor;
				PageFormat formato;
				if (dados instanceof Pageable) {
					Pageable paginas = (Pageable) dados;
					if (paginas.getNumberOfPages() != Pageable.UNKNOWN_NUMBER_OF_PAGES && i >= paginas.getNumberOfPages()) {
						return;
					}
					pintor = paginas.getPrintable(i);
					formato = paginas.getPageFormat(i);
				} else {
					pintor = (Printable) dados;
					formato = new PageFormat();
				}
				BufferedImage pagina = new BufferedImage((int) formato.getWidth(), (int) formato.getHeight(), BufferedImage.TYPE_INT_RGB);
				Graphics2D g = pagina.createGraphics();
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, pagina.getWidth(), pagina.getHeight());
				g.setColor(Color.BLACK);
				int resultado = pintor.print(g, formato, i);
				g.dispose();
				if (resultado == Printable.NO_SUCH_PAGE) {
					return;
				}
				ImageIO.write(pagina, "png", novoArquivo(".png"));
			}
		}
	}
}
