/*
 * Runs the sync long link over a SPDY tunnel held by SpdyConnectionAdaptor, and turns the bytes it
 * pushes in into a stream that a PacketReader thread parses. connect2 waits out the back-off and
 * asks the adaptor to connect. Only on success does it build a fresh pipeline: receiveData writes
 * inbound bytes into a PipedOutputStream, whose paired PipedInputStream feeds the reader, and
 * outbound packets go through a PacketWriter onto a SpdyOutputStream. A receive failure or
 * onDisconnected goes through handleError, which reports it, tears the link down through
 * disconnect, then starts a SPDY wait timer or a fresh connection.
 */
package com.alipay.mobile.rome.syncsdk.connection.spdy;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.rome.syncsdk.config.LongLinkConfig;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkType;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.service.LongLinkNetInfoReceiver;
import com.alipay.mobile.rome.syncsdk.service.LongLinkService;
import com.alipay.mobile.rome.syncsdk.service.SyncTimerManager;
import com.alipay.mobile.rome.syncsdk.transport.LinkProbe;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.MonitorSyncLink;
import com.alipay.mobile.rome.syncsdk.util.NetInfoHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public final class SpdyLongConnection extends AbstractConnection {
	private final Context context;
	private PipedInputStream pipeInput;
	private PipedOutputStream pipeOutput;

	private OutputStream outputBuffer;

	/**
	 * Set only after the adaptor reports success in connect2 and cleared first thing in
	 * disconnect; isConnected just returns it and does not check the reader thread.
	 */
	private volatile boolean connected = false;

	/**
	 * Volatile so a thread calling getSender sees the null written by disconnect or the new
	 * instance made by initReaderWriter.
	 */
	private volatile com.alipay.mobile.rome.syncsdk.transport.connection.PacketWriter sender;
	private volatile com.alipay.mobile.rome.syncsdk.transport.connection.PacketReader receiver;


	SpdyLongConnection(com.alipay.mobile.rome.syncsdk.transport.connection.ConnectionHandler connectionHandler,
			Context context) {
		super(connectionHandler);
		this.context = context;
	}
	
	@Override
	public void connect2(int backOffTime) {
		sleep(backOffTime);
        boolean ret = com.alipay.mobile.rome.syncsdk.transport.spdy.adaptor.SpdyConnectionAdaptor.connect();
		LogUtils.i("LongSpdyConnection",
				"connect: spdy [ ret=" + ret + " ]");
		// On failure nothing is built: no pipes, streams or reader thread are created and the flag
		// is left as it was.
		if (!ret) {
			return;
		}
		connected = true;
		initReaderWriter();
	}

	@Override
	public void disconnect() {
		LogUtils.d("LongSpdyConnection",
				"disconnect");
        // SPDY长链接断开
		connected = false;
		// The receiver is shut down before the sender, then the streams are closed and the adaptor
		// is disconnected last; each stream close and the adaptor call has its own try, so a
		// failure there does not stop the later steps.
		try{
			if (receiver != null) {
				receiver.shutdown();
				receiver = null;
			}
			if (sender != null) {
				sender.shutdown();
				sender = null;
			}
		}
		catch (Exception e) {
			LogUtils.e("LongSpdyConnection", "disconnect: shutdown[ Exception "
					+ e + " ]");
		}
		if (reader != null) {
			try {
				reader.close();
			}
			catch (Exception e) {
				LogUtils.e("LongSpdyConnection", "disconnect: reader close["
						+ " Exception " + e + " ]");
			}
			reader = null;
		}
		if (writer != null) {
			try {
				writer.close();
			} catch (Exception e) {
				LogUtils.e("LongSpdyConnection", "disconnect: writer close["
						+ " Exception " + e + " ]");
			}
			writer = null;
		}

		try {
			com.alipay.mobile.rome.syncsdk.transport.spdy.adaptor.SpdyConnectionAdaptor.disconnect();
		} catch (Exception e) {
			LogUtils.e("LongSpdyConnection", "disconnect: [ call SpdyConnectionAdaptor ][ Exception " + e + " ]");
		}
	}

	@Override
	public boolean isConnected() {
		return connected;
	}

	/**
	 * A PipedOutputStream write blocks while the pipe buffer is full and throws once the reading
	 * side is closed; any failure, including a null pipe before the first successful connect, goes
	 * to handleError and so to a reconnect.
	 */
	public final void receiveData(byte[] packet) {
		LogUtils.i("LongSpdyConnection",
				"onRecvData[ data.len=" + packet.length + " ]");
		try {
			pipeOutput.write(packet);
		} catch (Exception e) {
			LogUtils.e("LongSpdyConnection",
					"onRecvData: [ IOException=" + e + " ]");
			handleError(e);
		}
	}

	public final void onDisconnected() {
		LogUtils.i("LongSpdyConnection","onDisconnected");
		handleError(new Exception(" onDisconnected LongSpdyConnection "));
	}

	@Override
	public void handleError(Exception e) {
		LogUtils.e("LongSpdyConnection","notifyError: [ LongSpdyConnection ] [ Exception" + e + " ]");
        // Monitoring is skipped when reconnection is force-stopped, but the reset and reconnect
        // below run in both cases.
        if (!ReconnCtrl.isForceStopped()){
            String exceptionInfo = "connectionErr e:" + e;
            MonitorSyncLink.monitorExp("EXP_SPDY", String.valueOf(System.currentTimeMillis()), exceptionInfo, ReconnCtrl.getConnSeq()+"",  MonitorSyncLink.createNetAppStatMap());
        }
        resetAndReconnect();
	}
	
	private void resetAndReconnect() {
		LogUtils.i("LongSpdyConnection","onError: [ LongSpdyConnection ] ");
		LongLinkService.getInstance().getConnManager().toInitState();
		LongLinkService.getInstance().getConnManager().setConnection(null);
		/**** 断开长连接服务 *****/
		disconnect();
        // A failure is counted only while the network is up, so drops caused by losing the network
        // do not raise the fail count.
        if (NetInfoHelper.isNetAvailable(context)){
            ReconnCtrl.addFailCount();
        }

        //使用SPDY隧道
        if (TransportStrategy.isOpenForceSpdyForSync()){
            SyncTimerManager.getInstance().startSpdyWaitTimer(LongLinkConfig.getSpdyWaitTimeout(LongLinkNetInfoReceiver.isMobileNet()));
            return;
        }
        // The maintain type is asked for again after the probe; the wait timer starts only if SPDY
        // is still chosen, otherwise control falls through to a fresh connection.
        if (LinkManager.getImpl().chooseMaintainType() == LinkType.SPDY) {
            if (NetInfoHelper.isNetAvailable(context)) {
                LinkProbe.probe();
            }
            if (LinkType.SPDY == LinkManager.getImpl().chooseMaintainType()) {
                SyncTimerManager.getInstance().startSpdyWaitTimer(LongLinkConfig.getSpdyWaitTimeout(LongLinkNetInfoReceiver.isMobileNet()));
                return;
            }
        }

        // An action already set is kept; only an empty one becomes CONNECT_ACTION_SWITCH.
        if (TextUtils.isEmpty(ReconnCtrl.getConnAction())) {
            ReconnCtrl.setConnAction(LinkConstants.CONNECT_ACTION_SWITCH);
        }
        LongLinkService.getInstance().getConnManager().connect();
	}

	@Override
	public LinkType getLinkType() {
		return LinkType.SPDY;
	}

	@Override
	public void startMaintain() {
	    LinkProbe.start();
	}

	/**
	 * Makes the same timer-or-connect choice as resetAndReconnect without tearing anything down;
	 * in forced SPDY mode the timer starts only if reconnection is neither force-stopped nor
	 * disabled, the probe runs without a network check, and the fallback connects through
	 * LongLinkService itself.
	 */
	@Override
	public void scheduleReconnect() {
		//使用SPDY隧道
		if (TransportStrategy.isOpenForceSpdyForSync()){
            if (!ReconnCtrl.isForceStopped() && ReconnCtrl.isReconnEnable()){
                //尝试通道建立
                SyncTimerManager.getInstance().startSpdyWaitTimer(LongLinkConfig.getSpdyWaitTimeout(LongLinkNetInfoReceiver.isMobileNet()));
            }
			return;
		}
		//使用SPDY隧道
		if (LinkManager.getImpl().chooseMaintainType() == LinkType.SPDY) {
			LinkProbe.probe();
			if (LinkType.SPDY == LinkManager.getImpl().chooseMaintainType()) {
				SyncTimerManager.getInstance().startSpdyWaitTimer(LongLinkConfig.getSpdyWaitTimeout(LongLinkNetInfoReceiver.isMobileNet()));
				return;
			}
		}
		if (TextUtils.isEmpty(ReconnCtrl.getConnAction())) {
			ReconnCtrl.setConnAction(LinkConstants.CONNECT_ACTION_SWITCH);
		}
		LongLinkService.getInstance().connect();
	}

	@Override
    final com.alipay.mobile.rome.syncsdk.transport.connection.PacketWriter getSender() {
		return this.sender;
	}

	/**
	 * A new pipe pair is made on each successful connect, so bytes left in an earlier pipe are not
	 * read by the new reader; the pair is joined here before receiveData can write to it.
	 */
	private void initPipes() {
        this.pipeInput = new PipedInputStream();
        this.pipeOutput = new PipedOutputStream();

        try {
            this.pipeInput.connect(this.pipeOutput);
        } catch (IOException e) {
            LogUtils.e("LongSpdyConnection",
                    "sendPacket: [ Exception=" + e + " ]");
        }
      
	}

    private void initOutputBuffer() {
        this.outputBuffer = new com.alipay.mobile.rome.syncsdk.transport.spdy.adaptor.SpdyOutputStream();
    }
	
	/**
	 * The pipes and output buffer are created first because the streams wrap them, and the
	 * receiver thread starts only after both sender and receiver exist; any exception is logged
	 * and rethrown to the caller of connect2.
	 */
	private void initReaderWriter() {
		LogUtils.i("LongSpdyConnection",
				"initReaderWriter");
		initPipes();
		initOutputBuffer();
		try {
            reader = new DataInputStream(this.pipeInput);
            writer = new DataOutputStream(this.outputBuffer);
	    	sender = new com.alipay.mobile.rome.syncsdk.transport.connection.PacketWriter(this, writer);
	    	receiver = new com.alipay.mobile.rome.syncsdk.transport.connection.PacketReader(this, reader);
	    	//启动收包线程
	    	receiver.start();
		} catch (Exception e) {
			LogUtils.e("LongSpdyConnection",
					"initReaderWriter: [ Exception=" + e + " ]");
			throw e;
		}
	}

}
