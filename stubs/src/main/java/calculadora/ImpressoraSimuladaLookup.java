package calculadora;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

/**
 * Stand-in for a printer (not part of the program): the Java print service lookup that offers the
 * stand-in printer ImpressoraSimulada as the default and only print service.
 */
public class ImpressoraSimuladaLookup extends PrintServiceLookup {
	private static final PrintService IMPRESSORA = new ImpressoraSimulada();

	public PrintService getDefaultPrintService() {
		return IMPRESSORA;
	}

	public PrintService[] getPrintServices() {
		return new PrintService[] { IMPRESSORA };
	}

	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet atributos) {
		return flavor == null || IMPRESSORA.isDocFlavorSupported(flavor) ? getPrintServices() : new PrintService[0];
	}

	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet atributos) {
		return new MultiDocPrintService[0];
	}
}
