/*
 * Drives Swing screens from tests on the event thread. It opens an internal frame on a desktop
 * pane inside a new window, fills text fields found by component name, clicks buttons found by
 * name or text, and searches the component tree depth first. Every action runs through
 * naThreadSwing, which uses invokeAndWait and rethrows the action's exception on the calling
 * thread.
 */
package br.com.daltevel.view;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Opera uma tela como o usuário: abre o frame interno numa área de trabalho,
 * digita nos campos pelo nome (a coluna) e clica nos botões pelo texto, tudo
 * na thread do Swing.
 */
public final class Tela {

    private Tela() {
    }

    /**
     * One-element arrays carry the result and the exception out of the lambda, which can only
     * capture effectively final locals; invokeAndWait blocks, so both are set when it returns.
     * Calling this from the event thread itself makes invokeAndWait throw.
     */
    public static <T> T naThreadSwing(Callable<T> acao) throws Exception {
        Object[] resultado = new Object[1];
        Exception[] erro = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                resultado[0] = acao.call();
            } catch (Exception ex) {
                erro[0] = ex;
            }
        });
        if (erro[0] != null) {
            throw erro[0];
        }
        // Unchecked cast; the caller's choice of T decides the type.
        return (T) resultado[0];
    }

    public static <T extends JInternalFrame> T abrir(Callable<T> criar) throws Exception {
        return naThreadSwing(() -> {
            JFrame janela = new JFrame();
            JDesktopPane area = new JDesktopPane();
            janela.setContentPane(area);
            janela.setSize(1100, 800);
            janela.setVisible(true);
            T frame = criar.call();
            // The frame is added to the pane before it is shown, so it appears inside the window.
            area.add(frame);
            frame.setVisible(true);
            return frame;
        });
    }

    public static void digitar(Container tela, String nome, String texto) throws Exception {
        naThreadSwing(() -> {
            ((JTextComponent) procurar(tela, nome)).setText(texto);
            return null;
        });
    }

    public static void clicar(Container tela, String texto) throws Exception {
        naThreadSwing(() -> {
            ((AbstractButton) procurar(tela, texto)).doClick();
            return null;
        });
    }

    /** Componente pelo nome ou, se for botão, pelo texto. */
    public static Component procurar(Container container, String chave) {
        // A component with a null name never matches by name, because chave.equals(null) is false;
        // only buttons are matched by their text.
        return procurar(container, component -> chave.equals(component.getName())
                || (component instanceof AbstractButton && chave.equals(((AbstractButton) component).getText())));
    }

    /** Primeiro componente, em profundidade, que atende ao critério. */
    public static Component procurar(Container container, Predicate<Component> criterio) {
        // Each component is tested before its children, so a matching container is returned
        // instead of anything inside it; null means nothing matched.
        for (Component component : container.getComponents()) {
            if (criterio.test(component)) {
                return component;
            }
            if (component instanceof Container) {
                Component achado = procurar((Container) component, criterio);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }
}
