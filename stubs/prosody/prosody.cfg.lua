-- Chat server stand-in: Debian's prosody, on loopback only, for the app's XMPP chat.
-- Started by the backend stand-in (backend.ChatApi) when nothing listens on its port yet:
--   CHOW_XMPP_HOST=localhost CHOW_XMPP_PORT=15213 CHOW_PROSODY_DATA=$PWD/target/prosody prosody -F --config stubs/prosody/prosody.cfg.lua
-- The VirtualHost is the host name the app is given (xmpp_url in api/app.json); accounts are
-- created by the backend stand-in with prosodyctl register (no in-band registration).
local host = ENV_CHOW_XMPP_HOST or "localhost"
local data = ENV_CHOW_PROSODY_DATA or "target/prosody"

run_as_root = true
pidfile = data .. "/prosody.pid"
data_path = data
log = { info = data .. "/prosody.log" }
certificates = data

interfaces = { "127.0.0.1" }
c2s_ports = { ENV_CHOW_XMPP_PORT or 5222 }

modules_enabled = { "saslauth"; "roster"; "disco"; "ping"; "time"; "uptime"; "version" }
modules_disabled = { "s2s"; "s2s_auth_certs"; "tls" }

-- Smack 3.2.1 logs in with PLAIN; no TLS on loopback.
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"

VirtualHost(host)
