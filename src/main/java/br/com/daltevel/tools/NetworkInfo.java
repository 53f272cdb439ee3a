package br.com.daltevel.tools;

import br.com.daltevel.model.MacAddress;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Endereços físicos (MAC) do dispositivo, no formato 00-1A-2B-3C-4D-5E.
 */
public class NetworkInfo {

    /**
     * MAC da interface do endereço local do dispositivo; quando esse endereço
     * não tem MAC (loopback), o da primeira interface que tiver.
     */
    public static String getMacAddress() throws UnknownHostException, SocketException {
        NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
        byte[] mac = ni == null ? null : ni.getHardwareAddress();
        if (mac == null) {
            return new NetworkInfo().getAllMacAddress().get(0).getNumberMac();
        }
        return formataMac(mac);
    }

    /**
     * Todas as interfaces com endereço físico.
     */
    public List<MacAddress> getAllMacAddress() {
        List<MacAddress> macs = new ArrayList<>();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac != null && mac.length > 0) {
                    MacAddress macAddress = new MacAddress();
                    macAddress.setNumberMac(formataMac(mac));
                    macs.add(macAddress);
                }
            }
        } catch (SocketException ex) {
            // sem acesso às interfaces: nenhum endereço encontrado
        }
        return macs;
    }

    private static String formataMac(byte[] mac) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
        }
        return sb.toString();
    }
}
