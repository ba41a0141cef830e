/*
 * Gathers the Romanian UI texts used by the screens. The tests find buttons and menu items, and
 * check dialog messages, by these exact strings, so changing a text also changes what the tests
 * look for.
 */
package unnamed;

public final class Messages
{
	public static final String confirmare = "Confirmare";
	public static final String succes = "Succes";
	/**
	 * The message the tests expect after a confirmed delete.
	 */
	public static final String operatieExecutata = "Operatie executata";
	public static final String nuPotContinua = "Nu pot continua";
	public static final String modifica = "Modifica";
	public static final String drepturiInsuficienteModificare = "Drepturi insuficiente pentru modificare";
	public static final String incarcamAltaPoza = "Incarcam alta poza?";
	public static final String selectatiPoza = "Selectati poza";
	public static final String materiilePrimeNuAuPoza = "Materiile prime nu au poza";
	public static final String cantitate = "Cantitate";
	public static final String pret = "Pret";
	public static final String data = "Data";
	/**
	 * The text by which the tests find the save buttons.
	 */
	public static final String salveaza = "Salveaza";
	public static final String renunta = "Renunta";
}
